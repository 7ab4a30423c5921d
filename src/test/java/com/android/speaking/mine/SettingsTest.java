/*
 * Exercises the settings screen reached from the mine tab's gear button. openSettings waits until
 * the mobile row shows the logged-in user's number, which tells that the profile has loaded. Each
 * test then edits or opens a row and checks both the row text and the user data the server
 * returns. Screens started for a result are built from the recorded intent and, once they finish,
 * their result is handed back with returnResult. Dialogs are reached as the latest shown dialog.
 */
package com.android.speaking.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.android.speaking.R;
import com.android.speaking.bean.UserInfoBean;
import com.android.speaking.main.AuthCodeActivity;
import com.android.speaking.main.MainActivity;
import com.android.speaking.utils.AppUtils;
import com.android.speaking.utils.GlideEngine;
import com.android.speaking.utils.RxTimerUtil;
import com.android.speaking.view.MyEditView;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class SettingsTest extends MineTestBase {

    /**
     * Stops any timer RxTimerUtil is still running after a test, so it cannot fire during the next
     * one.
     */
    @After
    public void stopCodeTimer() {
        RxTimerUtil.cancel();
    }

    private static SettingActivity openSettings(UserInfoBean me) throws Exception {
        MainActivity main = openMine();
        click(main.findViewById(R.id.iv_setting));
        SettingActivity settings = next(SettingActivity.class);
        // The rows are filled from a request, so the mobile row matching the user's number marks
        // the screen as loaded.
        waitFor(() -> row(settings, R.id.mev_mobile).equals(me.getMobile()));
        return settings;
    }

    /**
     * Reads a settings row's value through MyEditView, the view type each row is cast to.
     */
    private static String row(Activity activity, int id) {
        return ((MyEditView) activity.findViewById(id)).getText();
    }

    /**
     * Fetches the user again, so assertions check what was saved rather than what the screen
     * shows.
     */
    private static UserInfoBean serverUser(int uid) {
        return api().getUserInfo(uid, null).blockingFirst().getData();
    }

    /** Hands a finished screen's result back to the one that started it for a result. */
    private static void returnResult(Activity from, Activity to, Intent started) {
        // A result is only final once the screen has finished; receiveResult is called explicitly
        // because Robolectric does not pass results between activities by itself.
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    @Test
    public void pickedAvatarIsUploadedAndSaved() throws Exception {
        UserInfoBean me = login(newMobile());
        SettingActivity settings = openSettings(me);
        click(settings.findViewById(R.id.fl_header));
        Intent picker = shadowOf(settings).getNextStartedActivityForResult().intent;
        // The avatar row opens the picture library's own activity for a result.
        assertTrue(picker.getComponent().getClassName().startsWith("com.luck.picture.lib."));
        PictureSelectionConfig config = PictureSelectionConfig.getInstance();
        assertSame(GlideEngine.createGlideEngine(), PictureSelectionConfig.imageEngine);
        // The picker must be set up for a single image, cropped to width 300 and compressed.
        assertTrue(config.enableCrop && config.isCompress && config.maxSelectNum == 1 && config.cropWidth == 300);
        // what the picker gives back after crop and compress: a local file
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar_small.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A few bytes are enough, since the test only checks which path ends up as the avatar.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3});
        }
        LocalMedia media = new LocalMedia();
        // The original, crop and compress paths all differ, so an avatar ending in
        // avatar_small.png shows that the compressed file is the one that was used.
        media.setPath("/sdcard/DCIM/original.png");
        media.setCut(true);
        media.setCutPath("/sdcard/crop.png");
        media.setCompressed(true);
        media.setCompressPath(file.getPath());
        shadowOf(settings).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // Upload and save run asynchronously; the null check keeps endsWith from throwing while no
        // avatar is stored yet.
        waitFor(() -> AppUtils.getUAvatar() != null && AppUtils.getUAvatar().endsWith("avatar_small.png"));
        // The locally stored avatar must equal the image the server now holds.
        assertEquals(AppUtils.getUAvatar(), serverUser(me.getId()).getImage());
    }

    @Test
    public void nicknameGenderAndMobileChangesReachServerAndRows() throws Exception {
        UserInfoBean me = login(newMobile());
        SettingActivity settings = openSettings(me);

        click(settings.findViewById(R.id.mev_nickname));
        // The started intent is kept so that the result can later be handed back for that same
        // request.
        Intent started = shadowOf(settings).getNextStartedActivityForResult().intent;
        UpdateNicknameActivity nickname = next(UpdateNicknameActivity.class, started);
        EditText et = nickname.findViewById(R.id.et_nickname);
        assertEquals(me.getNickname(), et.getText().toString());
        // Surrounding spaces must be trimmed before saving, as the two Alice checks show.
        et.setText(" Alice ");
        click(nickname.findViewById(R.id.bt_confirm));
        // The screen finishes when the save succeeds, so the result is passed back only after
        // that.
        waitFor(nickname::isFinishing);
        returnResult(nickname, settings, started);
        assertEquals("Alice", row(settings, R.id.mev_nickname));
        assertEquals("Alice", serverUser(me.getId()).getNickname());

        click(settings.findViewById(R.id.mev_gender));
        // Tapping the radio button alone is enough to save the choice.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rb_women));
        waitFor(() -> row(settings, R.id.mev_gender).equals("女"));
        // rb_women must reach the server as gender 1.
        assertEquals(1, serverUser(me.getId()).getGender());

        String newMobile = newMobile();
        click(settings.findViewById(R.id.mev_mobile));
        Intent toUpdate = shadowOf(settings).getNextStartedActivityForResult().intent;
        UpdateMobileActivity update = next(UpdateMobileActivity.class, toUpdate);
        ((EditText) update.findViewById(R.id.et_mobile)).setText(newMobile);
        click(update.findViewById(R.id.bt_confirm));
        // Confirming a valid number starts the code screen for a result from the update screen,
        // not from settings.
        Intent toCode = shadowOf(update).getNextStartedActivityForResult().intent;
        AuthCodeActivity code = next(AuthCodeActivity.class, toCode);
        // The code is requested asynchronously; until the server has issued one, lastCode has
        // nothing to split.
        waitFor(() -> server.lastCode(newMobile) != null);
        int[] boxes = {R.id.et_code1, R.id.et_code2, R.id.et_code3, R.id.et_code4};
        // Each of the four boxes takes one character of the code, so a code 4821 puts 4, 8, 2 and
        // 1 in the boxes. Filling the last box submits without any button.
        for (int i = 0; i < 4; i++) {
            ((EditText) code.findViewById(boxes[i])).setText(server.lastCode(newMobile).substring(i, i + 1));
        }
        waitFor(code::isFinishing);
        // Results go back innermost first: the code screen's result goes to the update screen, and
        // only then does the update screen's result reach settings.
        returnResult(code, update, toCode);
        returnResult(update, settings, toUpdate);
        assertEquals(newMobile, row(settings, R.id.mev_mobile));
        assertEquals(newMobile, serverUser(me.getId()).getMobile());
    }

    @Test
    public void agreementsAndAboutShowServerText() throws Exception {
        SettingActivity settings = openSettings(login(newMobile()));
        // Each entry is the row to tap, the activity it opens, and a phrase the content must
        // contain once the server's text has loaded.
        Object[][] pages = {{R.id.mev_agreement, UserAgreementActivity.class, "社区规范"},
                {R.id.mev_privacy, PrivacyAgreementActivity.class, "练习记录"},
                {R.id.mev_about_us, AboutUsActivity.class, "和真人搭档"}};
        for (Object[] page : pages) {
            click(settings.findViewById((int) page[0]));
            @SuppressWarnings("unchecked")
            Activity shown = next((Class<? extends Activity>) page[1]);
            // The content comes from a request, so the check waits for the expected phrase instead
            // of reading it once.
            waitFor(() -> text(shown, R.id.tv_content).contains((String) page[2]));
        }
    }

    @Test
    public void feedbackIsSentAndPageCloses() throws Exception {
        SettingActivity settings = openSettings(login(newMobile()));
        click(settings.findViewById(R.id.mev_feedback));
        FeedbackActivity feedback = next(FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.et_content)).setText("匹配很快，希望多些主题");
        click(feedback.findViewById(R.id.bt_confirm));
        // The page closes only after the send succeeds, and the toast confirms it.
        waitFor(feedback::isFinishing);
        assertEquals("反馈成功", toast());
    }

    @Test
    public void emptyInputsAreRefusedBeforeAnyRequest() throws Exception {
        UserInfoBean me = login(newMobile());
        SettingActivity settings = openSettings(me);

        click(settings.findViewById(R.id.mev_feedback));
        FeedbackActivity feedback = next(FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.et_content)).setText("   ");
        click(feedback.findViewById(R.id.bt_confirm));
        assertEquals("请输入反馈内容", toast());
        assertFalse(feedback.isFinishing());

        click(settings.findViewById(R.id.mev_nickname));
        UpdateNicknameActivity nickname = next(UpdateNicknameActivity.class, shadowOf(settings).getNextStartedActivityForResult().intent);
        ((EditText) nickname.findViewById(R.id.et_nickname)).setText(" ");
        click(nickname.findViewById(R.id.bt_confirm));
        assertEquals("请输入昵称", toast());
        assertFalse(nickname.isFinishing());
        // The server still holds the original nickname, so nothing was saved.
        assertEquals(me.getNickname(), serverUser(me.getId()).getNickname());

        click(settings.findViewById(R.id.mev_mobile));
        UpdateMobileActivity update = next(UpdateMobileActivity.class, shadowOf(settings).getNextStartedActivityForResult().intent);
        EditText mobile = update.findViewById(R.id.et_mobile);
        // The confirm button stays disabled for a 7-digit number and for an 11-digit one starting
        // with 2. It is enabled once a fresh valid number is typed.
        for (String invalid : new String[]{"1380000", "23800000001"}) {
            mobile.setText(invalid);
            assertFalse(invalid, update.findViewById(R.id.bt_confirm).isEnabled());
        }
        mobile.setText(newMobile());
        assertTrue(update.findViewById(R.id.bt_confirm).isEnabled());
    }

    @Test
    public void clearCacheEmptiesCacheAndRow() throws Exception {
        // Puts 4096 bytes into the disk cache so that the row starts at a size other than 0B.
        CacheDiskUtils.getInstance().put("mine-test", new byte[4096]);
        SettingActivity settings = openSettings(login(newMobile()));
        assertNotEquals("0B", row(settings, R.id.mev_clear_cache));
        click(settings.findViewById(R.id.mev_clear_cache));
        // Clearing needs confirmation in a dialog, whose button is found by its text.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Both the real cache and the shown size must drop to zero.
        assertEquals(0, CacheDiskUtils.getInstance().getCacheSize());
        assertEquals("0B", row(settings, R.id.mev_clear_cache));
    }

    @Test
    public void logoutReturnsToHomeTabLoggedOut() throws Exception {
        UserInfoBean me = login(newMobile());
        // Opened by hand instead of through openSettings, so the main activity stays in reach for
        // the checks after logout.
        MainActivity main = openMine();
        click(main.findViewById(R.id.iv_setting));
        SettingActivity settings = next(SettingActivity.class);
        waitFor(() -> row(settings, R.id.mev_mobile).equals(me.getMobile()));
        click(settings.findViewById(R.id.bt_logout));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm));
        assertFalse(AppUtils.isLogin());
        // Logging out finishes settings but keeps the main screen, which is switched back to the
        // home tab with the dialog dismissed.
        assertTrue(settings.isFinishing());
        assertFalse(main.isFinishing());
        assertEquals(R.id.rb_home, ((RadioGroup) main.findViewById(R.id.radioGroup)).getCheckedRadioButtonId());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
