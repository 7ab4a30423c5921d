/*
 * Contract for the privacy-agreement screen: the view receives the agreement as one HTML string,
 * and the presenter, bound to a PrivacyAgreementModel, requests it.
 */
package com.android.speaking.mine.presenter;

import com.android.speaking.base.BasePresenter;
import com.android.speaking.base.BaseView;

public interface PrivacyAgreementContract {
    interface View extends BaseView {
        void setPrivacyAgreement(String html);
    }

    abstract class Presenter extends BasePresenter<View, PrivacyAgreementModel> {
        public Presenter(View view, PrivacyAgreementModel model) {
            super(view, model);
        }

        public abstract void getPrivacyAgreement();
    }
}
