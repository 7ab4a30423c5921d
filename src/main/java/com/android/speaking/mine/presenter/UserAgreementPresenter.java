/*
 * Loads the user agreement text and passes it to the view. A failed response or a stream error
 * goes to onFailed instead, and no loading indicator is shown.
 */
package com.android.speaking.mine.presenter;

import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class UserAgreementPresenter extends UserAgreementContract.Presenter {
    public UserAgreementPresenter(UserAgreementContract.View view, UserAgreementModel model) {
        super(view, model);
    }

    @Override
    public void getUserAgreement() {
        getModel().getUserAgreement()
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse<String> stringApiResponse) {
                        if (stringApiResponse.isSuccess()) {
                            // A successful response with no data reaches the view as null.
                            getView().setUserAgreement(stringApiResponse.getData());
                        } else {
                            getView().onFailed(stringApiResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The message may be null and is passed to onFailed unchanged.
                        getView().onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
