/*
 * Defines the settings screen. The presenter loads the user's profile, uploads an image file and
 * saves a new header and gender, and the view receives each result through its own callback.
 */
package com.android.speaking.mine.presenter;

import com.android.speaking.base.BasePresenter;
import com.android.speaking.base.BaseView;
import com.android.speaking.bean.UploadBean;
import com.android.speaking.bean.UserInfoBean;

public interface SettingContract {

    interface View extends BaseView {
        void setUserInfo(UserInfoBean userInfo);
        void uploadImageSuccess(UploadBean fileBean);
        /**
         * Receives the same header and gender the presenter sent, not values read back from the
         * server.
         */
        void editUserInfoSuccess(String header, Integer gender);
    }

    abstract class Presenter extends BasePresenter<View, SettingModel> {
        public Presenter(View view, SettingModel model) {
            super(view, model);
        }

        public abstract void getUserInfo();
        /**
         * file is a local file path, not file content.
         */
        public abstract void uploadImage(String file);
        public abstract void editUserInfo(String header, Integer gender);
    }
}
