package com.android.speaking.main.presenter;

import com.android.speaking.base.BasePresenter;
import com.android.speaking.base.BaseView;
import com.android.speaking.bean.UserInfoBean;

/**
 * 登录/注册等页面验证码控制
 */
public interface AuthCodeContract {
    interface View extends BaseView {
        void getCodeSuccess();
        void getCodeFailed(String msg);
        void bindMobileSuccess(UserInfoBean userInfoBean);
        void updateMobileSuccess();
    }

    /**
     * Covers code requests, phone binding (plain or with a third-party uid) and phone changes.
     * Both bind variants end in bindMobileSuccess.
     */
    abstract class Presenter extends BasePresenter<View, AuthCodeModel> {
        public Presenter(View v, AuthCodeModel m) {
            super(v, m);
        }
        public abstract void getCode(String mobile);
        public abstract void bindMobile(String mobile, String code);
        public abstract void thirdBindMobile(String mobile, String uid, String code);
        public abstract void updateMobile(String mobile, String code);
    }
}
