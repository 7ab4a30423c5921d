/*
 * Defines how a view lists friends who can be invited to a theme and learns of a sent invite. The
 * sent invite comes back as the chat message that carried it.
 */
package com.android.speaking.room.presenter;

import com.android.speaking.base.BasePresenter;
import com.android.speaking.base.BaseView;
import com.android.speaking.bean.ChatBean;
import com.android.speaking.bean.FriendBean;

import java.util.List;

public interface InviteFriendContract {
    interface View extends BaseView {
        void setInviteList(List<FriendBean> data);
        void sendInviteSuccess(ChatBean data);
    }

    abstract class Presenter extends BasePresenter<View, InviteFriendModel> {

        public Presenter(View mView, InviteFriendModel mModel) {
            super(mView, mModel);
        }

        /**
         * The presenter adds the user id, so only the theme id is passed.
         */
        public abstract void getInviteList(int themeId);
        /**
         * themeId travels as the content of a chat message, not as a separate field.
         */
        public abstract void sendInvite(int friendUid,int themeId);
    }
}
