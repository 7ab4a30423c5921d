/*
 * Declares comment sending: the presenter posts a comment's text for a theme id, and the view
 * receives the created CommentBean. Failure messages and the loading indicator use the methods the
 * view inherits from BaseView.
 */
package com.android.speaking.home.presenter;

import com.android.speaking.base.BasePresenter;
import com.android.speaking.base.BaseView;
import com.android.speaking.bean.CommentBean;

public interface SendCommentContract {

    interface View extends BaseView {
        void sendCommentSuccess(CommentBean bean);
    }

    abstract class Presenter extends BasePresenter<SendCommentContract.View, SendCommentModel> {

        public Presenter(SendCommentContract.View view, SendCommentModel model) {
            super(view, model);
        }

        public abstract void sendComment(int tid, String content);
    }
}
