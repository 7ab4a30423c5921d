/*
 * Pairs a view that receives the user agreement as one string with a presenter that fetches it.
 */
package com.android.speaking.mine.presenter;

import com.android.speaking.base.BasePresenter;
import com.android.speaking.base.BaseView;

public interface UserAgreementContract {

    interface View extends BaseView {
        /**
         * content is the string taken from the response data, unchanged.
         */
        void setUserAgreement(String content);
    }

    abstract class Presenter extends BasePresenter<UserAgreementContract.View, UserAgreementModel> {
        public Presenter(UserAgreementContract.View view, UserAgreementModel model) {
            super(view, model);
        }

        public abstract void getUserAgreement();
    }
}
