/*
 * Login screen that drives two presenters: LoginPresenter for QQ sign-in and
 * RegisterAgreementPresenter for the agreement text. The QQ path runs from ThirdUtil.pullUpQQAuth,
 * through onActivityResult and mQQListener, to getQQUserInfo with the token and openid. From there
 * it goes to setQQUserInfo, then thirdLogin, then onLoginResult. onLoginResult either passes the
 * third-party uid to phone binding or stores the login and opens the next screen. In both cases
 * this activity finishes. The agreement presenter is built in onCreate, not in createPresenter, so
 * onDestroy detaches it by hand.
 */
package com.android.speaking.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.speaking.R;
import com.android.speaking.base.BaseActivity;
import com.android.speaking.bean.ThirdLoginBean;
import com.android.speaking.main.presenter.LoginContract;
import com.android.speaking.main.presenter.LoginModel;
import com.android.speaking.main.presenter.LoginPresenter;
import com.android.speaking.main.presenter.RegisterAgreementContract;
import com.android.speaking.main.presenter.RegisterAgreementModel;
import com.android.speaking.main.presenter.RegisterAgreementPresenter;
import com.android.speaking.utils.AppUtils;
import com.android.speaking.utils.ThirdUtil;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.zzhoujay.richtext.RichText;

import org.json.JSONObject;

/**
 * 登录
 * <p>
 * Phone login goes on to BindMobileActivity; QQ login fetches the QQ profile and then logs in
 * through third_login. The register agreement is shown below the buttons.
 */
public class LoginActivity extends BaseActivity<LoginContract.Presenter> implements
        LoginContract.View, RegisterAgreementContract.View {

    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    /**
     * Created in onCreate and detached in onDestroy; createPresenter builds only the login
     * presenter.
     */
    private RegisterAgreementContract.Presenter mAgreementPresenter;

    // QQ授权回调
    private final IUiListener mQQListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            // The cast assumes the SDK hands back a JSONObject. optString returns an empty string,
            // not null, when a key is missing.
            JSONObject json = (JSONObject) o;
            mPresenter.getQQUserInfo(json.optString("access_token"), json.optString("openid"));
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtils.showShort("授权失败");
        }

        @Override
        public void onCancel() {
            ToastUtils.showShort("取消授权");
        }

        @Override
        public void onWarning(int code) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideUnderLine();
        mAgreementPresenter = new RegisterAgreementPresenter(this, new RegisterAgreementModel());
        // Loads independently of any login attempt; setAgreement fills tvAgreement when the text
        // arrives.
        mAgreementPresenter.getRegisterAgreement();
    }

    @Override
    protected LoginContract.Presenter createPresenter() {
        return new LoginPresenter(this, new LoginModel());
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_login;
    }

    @OnClick({R.id.bt_phone_login, R.id.bt_qq_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_phone_login:
                // A null third-party uid means a plain phone login. This screen closes at once and
                // does not stay in the back stack.
                BindMobileActivity.start(this, null);
                finish();
                break;
            case R.id.bt_qq_login:
                // The SDK's answer arrives through onActivityResult below, which then hands it to
                // mQQListener.
                ThirdUtil.pullUpQQAuth(mQQListener);
                break;
        }
    }

    /**
     * QQ's sign-in screen answers here; the SDK hands its result on to mQQListener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this call the QQ result never reaches mQQListener, and the login would stall
        // after authorisation.
        Tencent.onActivityResultData(requestCode, resultCode, data, mQQListener);
    }

    @Override
    public void setQQUserInfo(String openId, String userInfoJson) {
        // The openid and the fetched profile JSON pass on unchanged to the third_login call.
        mPresenter.thirdLogin("qq", openId, userInfoJson);
    }

    /**
     * Without a bound mobile the third-party uid goes on to phone binding; otherwise the user is
     * logged in and goes on like after a phone login.
     */
    @Override
    public void onLoginResult(ThirdLoginBean loginBean) {
        // Example: have_mobile 0 sends the uid to binding. Any other value counts as already bound
        // and logs in directly.
        if (loginBean.getHave_mobile() == 0) {
            BindMobileActivity.start(this, loginBean.getUid());
        } else {
            AppUtils.setLogin(true, loginBean.getData());
            // If MainActivity is already in the stack, finishing this screen returns to it, so no
            // second copy is started.
            if (!ActivityUtils.isActivityExistsInStack(MainActivity.class)) {
                // Level 0 means no ability chosen yet, so the user picks one in AbilityTagActivity
                // before reaching the main screen.
                Class cls = loginBean.getData().getLevel() > 0 ? MainActivity.class : AbilityTagActivity.class;
                ActivityUtils.startActivity(cls);
            }
        }
        finish();
    }

    @Override
    public void setAgreement(String content) {
        // Renders the agreement's rich text into tvAgreement instead of showing it as plain text.
        RichText.from(content).into(tvAgreement);
    }

    @Override
    protected void onDestroy() {
        // Only the hand-made presenter needs this; the base class is given only mPresenter,
        // through createPresenter.
        mAgreementPresenter.detachView();
        super.onDestroy();
    }
}
