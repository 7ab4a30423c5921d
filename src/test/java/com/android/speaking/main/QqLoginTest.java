/*
 * Covers QQ sign-in on the login screen: a new QQ account has to bind a mobile by code and then
 * goes on to the level pick, a QQ account that already has a mobile and level is logged in at once
 * and goes to main, and the result of QQ's own sign-in screen is cancelled or handed on. The
 * second test builds its account through the same third-login and bind calls the app makes. Code
 * helpers and next() come from PhoneLoginTest.
 */
package com.android.speaking.main;

import static com.android.speaking.main.PhoneLoginTest.enterMobile;
import static com.android.speaking.main.PhoneLoginTest.next;
import static com.android.speaking.main.PhoneLoginTest.toast;
import static com.android.speaking.main.PhoneLoginTest.typeCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.android.speaking.AppTestBase;
import com.android.speaking.R;
import com.android.speaking.api.ApiRequest;
import com.android.speaking.api.NetWorkManager;
import com.android.speaking.bean.UserInfoBean;
import com.android.speaking.utils.AppUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

public class QqLoginTest extends AppTestBase {

    /** Blankj's SPUtils keeps one SharedPreferences for the whole run: start logged out. */
    @Test
    public void qqAccountWithoutMobileBindsOneAndIsLoggedIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.bt_qq_login).performClick();
        // The QQ button finishes the login screen; the bind-mobile screen it started is then
        // driven by enterMobile.
        waitFor(login::isFinishing);
        String mobile = newMobile();
        AuthCodeActivity auth = enterMobile(mobile);
        typeCode(auth, server.lastCode(mobile));
        waitFor(auth::isFinishing);
        assertTrue(AppUtils.isLogin());
        assertEquals(mobile, AppUtils.getUMobile());
        // the account was made from the QQ profile, so the bind went through third_bind_mobile
        assertTrue(AppUtils.getUName(), AppUtils.getUName().startsWith("QQ用户"));
        // The new account has no level yet, so the ability-level screen comes next.
        next(AbilityTagActivity.class);
    }

    @Test
    public void qqAccountWithMobileIsLoggedInAtOnce() {
        String mobile = newMobile();
        // Built from a new mobile, so each run uses an openid the server has not seen.
        String openId = "OPENID" + mobile;
        ApiRequest api = NetWorkManager.getRequest();
        // thirdLogin on an unknown openid gives back a pending uid that the bind call then
        // completes with the mobile and its code.
        String pending = api.thirdLogin("qq", openId, "{}").blockingFirst().getData().getUid();
        api.getCode(mobile).blockingFirst();
        UserInfoBean user = api.thirdBindMobile(mobile, pending, server.lastCode(mobile)).blockingFirst().getData();
        // Setting a level makes this an existing user who skips the level pick, so MainActivity is
        // expected next.
        api.editUserInfo(user.getId(), 1, null, null, null).blockingFirst();

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // what LoginPresenter.getQQUserInfo hands on once QQ signed this openid in again
        login.setQQUserInfo(openId, "{}");
        waitFor(login::isFinishing);
        assertTrue(AppUtils.isLogin());
        assertEquals(user.getId(), AppUtils.getUid());
        next(MainActivity.class);
    }

    /** QQ's sign-in screen answers through LoginActivity's result, which the SDK hands to the listener. */
    @Test
    public void signInScreenResultGoesOnToLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A cancelled result shows a toast and leaves the login screen open.
        login.onActivityResult(0, Activity.RESULT_CANCELED, null);
        assertEquals("取消授权", toast());
        assertFalse(login.isFinishing());

        // A successful reply whose openid is new to the server, so the flow goes on to binding a
        // mobile.
        String response = "{\"ret\":0,\"openid\":\"OPENID" + newMobile() + "\",\"access_token\":\"TOKEN\"}";
        login.onActivityResult(0, Activity.RESULT_OK, new Intent().putExtra("response", response));
        waitFor(login::isFinishing);
        next(BindMobileActivity.class);
    }
}
