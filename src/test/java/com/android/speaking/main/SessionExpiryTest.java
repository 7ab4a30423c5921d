/*
 * Checks what a reply the app treats as "not logged in" does while signed in as a user the server
 * lacks. The app logs out, toasts, finishes the screen that asked, resets the kept main screen to
 * its home tab, opens the login screen and stops SocketService. The state is set up by switching
 * main to the mine tab first and putting an unknown user into the local login.
 */
package com.android.speaking.main;

import static com.android.speaking.main.PhoneLoginTest.next;
import static com.android.speaking.main.PhoneLoginTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import com.android.speaking.AppTestBase;
import com.android.speaking.R;
import com.android.speaking.bean.UserInfoBean;
import com.android.speaking.socket.SocketService;
import com.android.speaking.utils.AppUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SessionExpiryTest extends AppTestBase {

    /** Blankj's SPUtils keeps one SharedPreferences for the whole run: start logged out. */
    @Test
    public void reply401LogsOutKeepsMainGoesHomeAndOpensLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Selecting mine moves the pager to page 1, so the later return to page 0 is visible.
        main.findViewById(R.id.rb_mine).performClick();
        ViewPager pager = main.findViewById(R.id.mViewPager);
        assertEquals(1, pager.getCurrentItem());
        // signed in as a user the server does not know (any more)
        UserInfoBean gone = new UserInfoBean();
        // An id the server does not know, so a request made for it is rejected.
        gone.setId(987654321);
        AppUtils.setLogin(true, gone);
        AbilityTagActivity tag = Robolectric.buildActivity(AbilityTagActivity.class).setup().get();
        // Confirming the level sends a request for the unknown user, and its reply starts the
        // logout.
        tag.findViewById(R.id.bt_confirm).performClick();

        // The login screen is started asynchronously after the reply, so the test waits for a
        // started intent before next() asserts on it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        next(LoginActivity.class);
        assertFalse(AppUtils.isLogin());
        assertEquals("您尚未登录或登录已过期", toast());
        assertTrue(tag.isFinishing());
        assertFalse(main.isFinishing());
        // Main is kept and reset to home: both the checked radio button and the pager page are
        // back at the first tab.
        assertEquals(R.id.rb_home, ((RadioGroup) main.findViewById(R.id.radioGroup)).getCheckedRadioButtonId());
        assertEquals(0, pager.getCurrentItem());
        // the push service is stopped, so that the next login binds a new one
        assertEquals(SocketService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
    }
}
