/*
 * Declares the feedback screen contract: the presenter submits a text and the view is told when
 * the submission succeeds.
 */
package com.android.speaking.mine.presenter;

import com.android.speaking.base.BasePresenter;
import com.android.speaking.base.BaseView;

public interface FeedbackContract {
    interface View extends BaseView {
        void feedbackSuccess();
    }

    abstract class Presenter extends BasePresenter<View, FeedbackModel> {
        public Presenter(View view, FeedbackModel model) {
            super(view, model);
        }

        public abstract void feedback(String content);
    }
}
