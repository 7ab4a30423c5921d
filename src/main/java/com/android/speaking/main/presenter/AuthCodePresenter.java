/*
 * Drives the verification-code flows of AuthCodeModel: requesting a code, binding a phone by
 * itself or with a third-party uid, and changing the bound phone. Each call passes the model's
 * Observable through the shared scheduler and view lifecycle transformers and subscribes an
 * observer that maps the reply to a view callback. The bind and update calls show a loading
 * indicator on subscribe and hide it after either a reply or an error. The code request reports
 * failure through getCodeFailed instead of onFailed.
 */
package com.android.speaking.main.presenter;

import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.RxSchedulers;
import com.android.speaking.bean.UserInfoBean;
import com.android.speaking.utils.AppUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class AuthCodePresenter extends AuthCodeContract.Presenter {
    public AuthCodePresenter(AuthCodeContract.View v, AuthCodeModel m) {
        super(v, m);
    }

    @Override
    public void getCode(String mobile) {
        // No loading indicator is shown here.
        getModel().getCode(mobile)
                      .compose(RxSchedulers.<ApiResponse>applySchedulers())
                      .compose(getView().<ApiResponse>bindLifecycle())
                      .subscribe(new Observer<ApiResponse>() {
                          @Override
                          public void onSubscribe(@NonNull Disposable d) {

                          }

                          @Override
                          public void onNext(@NonNull ApiResponse apiResponse) {
                              // isSuccess decides between the two code callbacks, and the view
                              // learns nothing else from the reply.
                              if (apiResponse.isSuccess()) {
                                  getView().getCodeSuccess();
                              } else {
                                  getView().getCodeFailed(apiResponse.getMsg());
                              }
                          }

                          @Override
                          public void onError(@NonNull Throwable e) {
                              // Stream errors also go to getCodeFailed, so the view has one place
                              // for every code failure.
                              getView().getCodeFailed(e.getMessage());
                          }

                          @Override
                          public void onComplete() {

                          }
                      });
    }

    /**
     * 用户通过手机号+验证码登录
     * @param mobile 手机号
     * @param code 验证码
     */
    @Override
    public void bindMobile(String mobile, String code) {
        // On success the reply's UserInfoBean goes to bindMobileSuccess.
        getModel().bindMobile(mobile, code)
                .compose(RxSchedulers.<ApiResponse<UserInfoBean>>applySchedulers())
                .compose(getView().<ApiResponse<UserInfoBean>>bindLifecycle())
                .subscribe(new Observer<ApiResponse<UserInfoBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // hideLoading is called at the end of onNext and in onError, so both
                        // outcomes close the indicator, while onComplete does not.
                        getView().showLoading("");
                    }

                    @Override
                    public void onNext(@NonNull ApiResponse<UserInfoBean> apiResponse) {
                        if (apiResponse.isSuccess()) {
                            getView().bindMobileSuccess(apiResponse.getData());
                        } else {
                            getView().onFailed(apiResponse.getMsg());
                        }
                        // Runs after either branch, so a failed reply also closes the indicator.
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        getView().onFailed(e.getMessage());
                        // An error ends the stream without onNext, so hideLoading must also be
                        // called here.
                        getView().hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public  void thirdBindMobile(String mobile, String uid, String code) {
        // Same flow as bindMobile, but the uid here is the third-party id passed in as a String,
        // not the stored user id.
        getModel().thirdBindMobile(mobile, uid, code)
                    .compose(RxSchedulers.<ApiResponse<UserInfoBean>>applySchedulers())
                    .compose(getView().<ApiResponse<UserInfoBean>>bindLifecycle())
                    .subscribe(new Observer<ApiResponse<UserInfoBean>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            getView().showLoading("");
                        }

                        @Override
                        public void onNext(@NonNull ApiResponse<UserInfoBean> apiResponse) {
                            if (apiResponse.isSuccess()) {
                                getView().bindMobileSuccess(apiResponse.getData());
                            } else {
                                getView().onFailed(apiResponse.getMsg());
                            }
                            getView().hideLoading();
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            getView().onFailed(e.getMessage());
                            getView().hideLoading();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
    }

    @Override
    public  void updateMobile(String mobile, String code) {
        // The current user id comes from AppUtils.getUid() rather than from the caller, and a
        // successful change reports no data, only updateMobileSuccess.
        getModel().updateMobile(mobile, AppUtils.getUid(), code)
                .compose(RxSchedulers.<ApiResponse>applySchedulers())
                .compose(getView().<ApiResponse>bindLifecycle())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void onNext(@NonNull ApiResponse apiResponse) {
                        if (apiResponse.isSuccess()) {
                            // Only the success flag is read, since the reply carries no typed
                            // data.
                            getView().updateMobileSuccess();
                        } else {
                            getView().onFailed(apiResponse.getMsg());
                        }
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // onFailed is called before hideLoading here, the same order as in onNext.
                        getView().onFailed(e.getMessage());
                        getView().hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
