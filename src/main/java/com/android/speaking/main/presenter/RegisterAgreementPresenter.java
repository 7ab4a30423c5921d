/*
 * Requests the registration agreement through RegisterAgreementModel, applies the shared scheduler
 * and view lifecycle transformers, and passes the agreement text of a successful reply to
 * setAgreement. No loading indicator is shown.
 */
package com.android.speaking.main.presenter;

import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class RegisterAgreementPresenter extends RegisterAgreementContract.Presenter {
    public RegisterAgreementPresenter(RegisterAgreementContract.View v, RegisterAgreementModel m) {
        super(v, m);
    }

    @Override
    public void getRegisterAgreement() {
        getModel().getRegisterAgreement().compose(RxSchedulers.<ApiResponse<String>>applySchedulers())
                      .compose(getView().<ApiResponse<String>>bindLifecycle())
                      .subscribe(new Observer<ApiResponse<String>>() {
                          // The Disposable is not stored, so this presenter cannot cancel the
                          // request itself.
                          @Override
                          public void onSubscribe(@NonNull Disposable d) {

                          }

                          @Override
                          public void onNext(@NonNull ApiResponse<String> apiResponse) {
                              // A server-side failure goes to onFailed, as transport errors do
                              // in onError.
                              if (apiResponse.isSuccess()) {
                                  // getData() is passed as is, so the view receives the agreement
                                  // content exactly as the server returned it.
                                  getView().setAgreement(apiResponse.getData());
                              } else {
                                  getView().onFailed(apiResponse.getMsg());
                              }
                          }

                          @Override
                          public void onError(@NonNull Throwable e) {
                              // The throwable's message may be null, and it is passed to the view
                              // unchanged.
                              getView().onFailed(e.getMessage());
                          }

                          @Override
                          public void onComplete() {

                          }
                      });
    }
}
