/*
 * MVP contract for a one-to-one chat screen. The presenter offers five operations: uploading an
 * image, sending a message, loading paged history, accepting a practice invite and clearing
 * history. Each operation has a matching success callback on the view, and errors go through
 * BaseView.
 */
package com.android.speaking.mine.presenter;

import com.android.speaking.base.BasePresenter;
import com.android.speaking.base.BaseView;
import com.android.speaking.bean.ChatBean;
import com.android.speaking.bean.UploadBean;

import java.util.List;

public interface ChatRoomContract {
    interface View extends BaseView {
        /**
         * Receives the upload result, which the view can then use to send an image message.
         */
        void uploadImageSuccess(UploadBean upload);

        void sendMessageSuccess(ChatBean chat);

        void setChatRecordList(List<ChatBean> list, int page);

        void agreeSuccess();

        void clearSuccess();
    }

    abstract class Presenter extends BasePresenter<ChatRoomContract.View, ChatRoomModel> {

        public Presenter(ChatRoomContract.View view, ChatRoomModel model) {
            super(view, model);
        }

        /**
         * These methods take the other party's id; the model calls also need a sender id, which
         * callers here do not pass.
         */
        public abstract void uploadImage(String filePath);

        public abstract void sendChatMessage(int receiverId, int type, String msg);

        public abstract void getChatRecordList(int receiverId, int page);

        public abstract void agreePracticeInvite(int receiverId, int themeId);

        public abstract void clearChatRecord(int receiverId);
    }
}
