/*
 * Fetches the privacy agreement and hands its text to a PrivacyAgreementContract view. The model's
 * stream is composed with RxSchedulers.applySchedulers() and the view's bindLifecycle() before an
 * observer reports either the text or an error message.
 */
package com.android.speaking.mine.presenter;

import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PrivacyAgreementPresenter extends PrivacyAgreementContract.Presenter {
    public PrivacyAgreementPresenter(PrivacyAgreementContract.View view, PrivacyAgreementModel model) {
        super(view, model);
    }

    @Override
    public void getPrivacyAgreement() {
        // Unlike the other presenters in this package, the request carries no user id.
        getModel().getPrivacyAgreement()
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse<String> stringApiResponse) {
                        // The view gets the text only on success; a failed response or an error
                        // shows the message instead.
                        if(stringApiResponse.isSuccess()){
                            // The data string is handed over as received, with no checks or
                            // changes.
                            getView().setPrivacyAgreement(stringApiResponse.getData());
                        }else{
                            getView().onFailed(stringApiResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A stream error gives the view only the message; setPrivacyAgreement is
                        // not called.
                        getView().onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
