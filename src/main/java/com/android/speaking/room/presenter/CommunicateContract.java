/*
 * Defines the view callbacks and presenter operations for sending chat messages and uploading
 * images in a room. The presenter receives its view and model once, through the constructor.
 */
package com.android.speaking.room.presenter;

import com.android.speaking.base.BasePresenter;
import com.android.speaking.base.BaseView;
import com.android.speaking.bean.ChatBean;
import com.android.speaking.bean.UploadBean;

public interface CommunicateContract {
    interface View extends BaseView {
        void uploadImageSuccess(UploadBean data);

        void sendChatSuccess(ChatBean data);
    }

    abstract class Presenter extends BasePresenter<View, CommunicateModel> {

        public Presenter(View mView, CommunicateModel mModel) {
            super(mView, mModel);
        }

        /**
         * Takes no user id, because the implementation adds the current one.
         */
        public abstract void sendChatInRoom(int roomId, int type, String content);

        public abstract void uploadImage(String path);
    }
}
