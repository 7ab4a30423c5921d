package com.android.speaking.main.presenter;

import com.android.speaking.base.BasePresenter;
import com.android.speaking.base.BaseView;
import com.android.speaking.bean.ThirdLoginBean;

/**
 * Handles third-party login and fetching the QQ profile. The profile reaches the view as JSON
 * text.
 */
public interface LoginContract {
    interface View extends BaseView {
        void onLoginResult(ThirdLoginBean loginBean);
        /**
         * userInfoJson is the Gson serialization of the profile bean, paired with the openId it
         * was requested for.
         */
        void setQQUserInfo(String openId, String userInfoJson);
    }

    abstract class Presenter extends BasePresenter<View, LoginModel> {
        public Presenter(View v, LoginModel m) {
            super(v, m);
        }

        /**
         * 第三方登录
         * @param authType 登录类型
         * @param openId openId {@link com.tencent.connect.auth.QQToken#getOpenId()}
         * @param userInfoJson QQ 用户信息 JSON
         */
        public abstract void thirdLogin(String authType, String openId, String userInfoJson);

        /**
         * 获取 QQ 用户信息
         * @param accessToken access token {@link com.tencent.connect.auth.QQToken#getAccessToken()}
         * @param openId open id {@link com.tencent.connect.auth.QQToken#getOpenId()}
         */
        public abstract void getQQUserInfo(String accessToken, String openId);
    }
}
