/*
 * Covers the phone-code login, from the login screen through BindMobileActivity and
 * AuthCodeActivity, and keeps the helpers the other login tests import. next() builds whichever
 * activity the app started last, and phoneLogin chains enterMobile and typeCode. The code typed in
 * comes from the test server's lastCode for that mobile. The resend test swaps in a TestScheduler
 * to drive the countdown one second at a time, and tearDown resets it afterwards.
 */
package com.android.speaking.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.speaking.AppTestBase;
import com.android.speaking.R;
import com.android.speaking.utils.AppUtils;
import com.android.speaking.utils.RxTimerUtil;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PhoneLoginTest extends AppTestBase {

    /** The activity the app asked to start last, created as Android would. */
    public static <T extends Activity> T next(Class<T> cls) {
        // Fails when the app started nothing or started a different class, then builds the
        // activity from the app's own intent so its extras arrive as sent.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Blankj's ToastUtils puts the text in its own view. */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // Reads the message view inside the toast's own view; null when no toast has been shown.
        return t == null ? null : ((TextView) t.getView().findViewById(android.R.id.message)).getText().toString();
    }

    static void typeCode(Activity a, String code) {
        // The four one-character boxes in order. Each gets one character of the code, so the code
        // must have at least four characters.
        int[] boxes = {R.id.et_code1, R.id.et_code2, R.id.et_code3, R.id.et_code4};
        for (int i = 0; i < boxes.length; i++) {
            ((EditText) a.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
    }

    /** On the started BindMobileActivity: types the mobile, confirms, and waits on the code screen for the sent code. */
    static AuthCodeActivity enterMobile(String mobile) {
        // Must be called after something has started BindMobileActivity.
        BindMobileActivity bind = next(BindMobileActivity.class);
        ((EditText) bind.findViewById(R.id.et_mobile)).setText(mobile);
        bind.findViewById(R.id.bt_confirm).performClick();
        // Confirming finishes the bind screen and starts the code screen.
        assertTrue(bind.isFinishing());
        AuthCodeActivity auth = next(AuthCodeActivity.class);
        // Waits both for the server to hold a code for this mobile and for the sent-code toast, so
        // callers can read lastCode at once.
        waitFor(() -> server.lastCode(mobile) != null && "验证码已发送".equals(toast()));
        return auth;
    }

    /** A logged-out user on LoginActivity logs in by phone code. */
    public static void phoneLogin(LoginActivity login, String mobile) {
        login.findViewById(R.id.bt_phone_login).performClick();
        assertTrue(login.isFinishing());
        AuthCodeActivity auth = enterMobile(mobile);
        typeCode(auth, server.lastCode(mobile));
        // Filling the fourth box submits the code. The screen finishes only after a reply, so the
        // login flag is checked after the wait.
        waitFor(auth::isFinishing);
        assertTrue(AppUtils.isLogin());
    }

    /** Blankj's SPUtils keeps one SharedPreferences for the whole run: start logged out. */
    @After
    public void tearDown() {
        RxTimerUtil.cancel();
        // Cancels any countdown still running and removes the TestScheduler installed by the
        // resend test, so later tests run on the real schedulers.
        RxJavaPlugins.reset();
    }

    @Test
    public void loggedOutMatchTapLogsInByPhoneCode() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.bt_matching).performClick();
        String mobile = newMobile();
        // Tapping match while logged out starts LoginActivity, which phoneLogin takes through to a
        // logged-in user.
        phoneLogin(next(LoginActivity.class), mobile);
        assertEquals(mobile, AppUtils.getUMobile());
        assertTrue(AppUtils.getUid() > 0);
        // Home is still under the finished login screens: nothing new is opened
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(main.isFinishing());
    }

    @Test
    public void loginScreenShowsRegisterAgreement() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView agreement = login.findViewById(R.id.tv_agreement);
        waitFor(() -> agreement.getText().toString().contains("一个手机号对应一个账号"));
    }

    @Test
    public void confirmIsEnabledOnlyForANumberIsMobileAccepts() {
        BindMobileActivity bind = Robolectric.buildActivity(BindMobileActivity.class).setup().get();
        EditText mobile = bind.findViewById(R.id.et_mobile);
        assertFalse(bind.findViewById(R.id.bt_confirm).isEnabled());
        // Each pair is a number and whether confirm should be enabled for it; the number is also
        // the failure message, so a failing case names itself.
        String[][] cases = {{"13812345678", "true"}, {"1381234567", "false"}, {"12812345678", "false"},
                {"17912345678", "false"}, {"19912345678", "true"}, {"", "false"}};
        for (String[] c : cases) {
            mobile.setText(c[0]);
            assertEquals(c[0], Boolean.parseBoolean(c[1]), bind.findViewById(R.id.bt_confirm).isEnabled());
        }
    }

    @Test
    public void codeBoxesStepForwardAndDeleteStepsBack() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.bt_phone_login).performClick();
        AuthCodeActivity auth = enterMobile(newMobile());
        EditText box1 = auth.findViewById(R.id.et_code1);
        EditText box2 = auth.findViewById(R.id.et_code2);
        // Only the current box takes focus: typing a digit moves focus to the next box.
        assertTrue(box1.isFocusable());
        assertFalse(box2.isFocusable());
        box1.setText("5");
        assertTrue(box2.isFocusable());
        assertFalse(box1.isFocusable());
        // Delete in an empty box moves focus back one box and clears that box.
        box2.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertTrue(box1.isFocusable());
        assertFalse(box2.isFocusable());
        assertEquals("", box1.getText().toString());
    }

    @Test
    public void wrongCodeIsRefusedAndTheUserStaysLoggedOut() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.bt_phone_login).performClick();
        String mobile = newMobile();
        AuthCodeActivity auth = enterMobile(mobile);
        String code = server.lastCode(mobile);
        // Chooses a code that surely differs from the one the server sent.
        typeCode(auth, code.equals("0000") ? "1111" : "0000");
        waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(auth.isFinishing());
        assertFalse(AppUtils.isLogin());
    }

    @Test
    public void resendIsLockedSixtySecondsAndFreedAtOnceWhenSendingFails() {
        TestScheduler clock = new TestScheduler();
        // Every timer on the computation scheduler now runs on this clock, so the countdown moves
        // only when tick() advances it.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        String mobile = newMobile();
        AuthCodeActivity.start(RuntimeEnvironment.getApplication(), mobile, null);
        AuthCodeActivity auth = next(AuthCodeActivity.class);
        TextView resend = auth.findViewById(R.id.tv_resend);
        // A zero advance runs the work due at once, so the first countdown text is shown.
        tick(clock, 0);
        assertEquals("60s后可点此重新发送", resend.getText().toString());
        waitFor(() -> server.lastCode(mobile) != null);
        // After 59 of the 60 seconds, one second remains and resend is still locked; the last
        // second frees it and restores the resend text.
        tick(clock, 59);
        assertEquals("1s后可点此重新发送", resend.getText().toString());
        assertFalse(resend.isEnabled());
        tick(clock, 1);
        assertTrue(resend.isEnabled());
        assertEquals("重新发送验证码", resend.getText().toString());

        // a number the server refuses: its message shows and resend is free again at once
        AuthCodeActivity.start(RuntimeEnvironment.getApplication(), "12345", null);
        AuthCodeActivity refused = next(AuthCodeActivity.class);
        TextView again = refused.findViewById(R.id.tv_resend);
        waitFor(() -> "手机号格式不正确".equals(toast()));
        tick(clock, 5);
        assertTrue(again.isEnabled());
        assertEquals("重新发送验证码", again.getText().toString());
    }

    private static void tick(TestScheduler clock, long seconds) {
        // Advancing the clock fires the timer callbacks; idling the main looper then runs the UI
        // updates they posted.
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
