package com.android.speaking.mine.presenter;

import com.android.speaking.base.BasePresenter;
import com.android.speaking.base.BaseView;

/**
 * Contract for editing the current user's profile.
 */
public interface EditUserContract {
    interface View extends BaseView {
        void editUserSuccess();
    }

    abstract class Presenter extends BasePresenter<View, EditUserModel> {
        public Presenter(View view, EditUserModel model) {
            super(view, model);
        }

        /**
         * level and gender are boxed, so null can be passed through to the request.
         */
        public abstract void editUserInfo(Integer level, String nickname, Integer gender);
    }
}
