/*
 * Declares the agreement screen's contract: the presenter fetches the registration agreement and
 * the view receives its content as a string through setAgreement.
 */
package com.android.speaking.main.presenter;

import com.android.speaking.base.BasePresenter;
import com.android.speaking.base.BaseView;

public interface RegisterAgreementContract {
    interface View extends BaseView {
        void setAgreement(String content);
    }

    abstract class Presenter extends BasePresenter<View, RegisterAgreementModel> {
        public Presenter(View v, RegisterAgreementModel m) {
            super(v, m);
        }

        public abstract void getRegisterAgreement();
    }
}
