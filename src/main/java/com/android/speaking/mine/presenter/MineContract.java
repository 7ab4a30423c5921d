/*
 * Declares the profile page contract: three independent loads, user info, an advert and the unread
 * message count, each with its own view setter; the count is boxed, so it can carry null.
 */
package com.android.speaking.mine.presenter;

import com.android.speaking.base.BasePresenter;
import com.android.speaking.base.BaseView;
import com.android.speaking.bean.AdvBean;
import com.android.speaking.bean.UserInfoBean;

public interface MineContract {
    interface View extends BaseView {
        void setUserInfo(UserInfoBean userInfo);
        void setAdvInfo(AdvBean advInfo);
        void setUnreadCount(Integer count);
    }

    abstract class Presenter extends BasePresenter<View, MineModel> {
        public Presenter(View view, MineModel model) {
            super(view, model);
        }

        public abstract void getUserInfo();

        public abstract void getAdvInfo();

        public abstract void getUnreadMessageCount();
    }
}
