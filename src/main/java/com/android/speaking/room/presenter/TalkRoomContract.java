/*
 * Declares the talk room's view callbacks and the abstract presenter that drives them, binding the
 * presenter to a View and a TalkRoomModel through BasePresenter.
 */
package com.android.speaking.room.presenter;

import com.android.speaking.base.BasePresenter;
import com.android.speaking.base.BaseView;
import com.android.speaking.bean.ThemeDetailsBean;
import com.android.speaking.bean.UserInfoBean;

public interface TalkRoomContract {

    /**
     * Beyond BaseView, the view gets one callback per presenter result; startTalk and taskDone
     * have failure callbacks only, with no matching success method.
     */
    interface View extends BaseView{
        void setThemeDetails(ThemeDetailsBean bean);
        void setUserInfo(UserInfoBean bean);
        void giveLikeSuccess();
        void setUserSig(String sig);
        void startTalkFailed(String msg);
        void taskDoneFailed(String msg);
        void jumpSuccess();
    }

    abstract class Presenter extends BasePresenter<TalkRoomContract.View, TalkRoomModel> {

        public Presenter(TalkRoomContract.View view, TalkRoomModel model) {
            super(view, model);
        }

        /**
         * roomId is an int here, so the presenter can never pass null into the model's boxed
         * roomId.
         */
        public abstract void getThemeDetails(int themeId, int roomId);
        public abstract void getUserInfo(int userId);
        public abstract void giveLike(int uid,int roomId);
        public abstract void getUserSig();
        public abstract void startTalk(int roomId);
        public abstract void taskDone(int roomId, int part);
        public abstract void jump(int roomId);
    }

}
