/*
 * Checks the ability-level screen for a signed-in user: its intro dialog, and that a user whose
 * level is already set on the server goes from the phone login straight to the main screen instead
 * of the level pick. The level is set and read back through the server API.
 */
package com.android.speaking.main;

import static com.android.speaking.main.PhoneLoginTest.next;
import static com.android.speaking.main.PhoneLoginTest.phoneLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.android.speaking.AppTestBase;
import com.android.speaking.R;
import com.android.speaking.api.NetWorkManager;
import com.android.speaking.bean.UserInfoBean;
import com.android.speaking.utils.AppUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class AbilityTagTest extends AppTestBase {

    /** The level pick itself is in AppStartTest, on the new user's way from the launcher. */
    @Test
    public void introDialogDescribesTheLevels() {
        login(newMobile());
        AbilityTagActivity tag = Robolectric.buildActivity(AbilityTagActivity.class).setup().get();
        tag.findViewById(R.id.tv_ability_introduce).performClick();
        // The dialog is waited for rather than read at once, since the click may show it later.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AbilityTagDialog);
        Dialog intro = ShadowDialog.getLatestDialog();
        assertTrue(intro.isShowing());
        // The intro text for the lowest and highest levels is checked only by its start.
        assertTrue(((TextView) intro.findViewById(R.id.tv_primary_desc)).getText().toString().startsWith("初级"));
        assertTrue(((TextView) intro.findViewById(R.id.tv_senior_desc)).getText().toString().startsWith("高级"));
        intro.findViewById(R.id.bt_dialog_confirm).performClick();
        assertFalse(intro.isShowing());
    }

    @Test
    public void userWithALevelGoesStraightToMain() {
        String mobile = newMobile();
        UserInfoBean user = login(mobile);
        // Sets level 2 on the server, then clears the local login, so the phone login has to fetch
        // the user again and decide from the stored level.
        NetWorkManager.getRequest().editUserInfo(user.getId(), 2, null, null, null).blockingFirst();
        AppUtils.setLogin(false, null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        phoneLogin(login, mobile);
        next(MainActivity.class);
        // The level is read back from the server to show that logging in again did not change it.
        assertEquals(2, level(user.getId()));
    }

    private static int level(int uid) {
        return NetWorkManager.getRequest().getUserInfo(uid, null).blockingFirst().getData().getLevel();
    }
}
