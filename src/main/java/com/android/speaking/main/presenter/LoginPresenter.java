/*
 * Runs QQ-related login requests from LoginModel with a loading indicator around each.
 * getQQUserInfo fetches the QQ profile and, when its ret field is 0, serialises the bean back to
 * JSON with Gson and gives it to the view with the openId. thirdLogin sends an auth type, openId
 * and user-info JSON to the server and hands a successful ThirdLoginBean to onLoginResult.
 */
package com.android.speaking.main.presenter;

import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.RxSchedulers;
import com.android.speaking.bean.QQUserInfoBean;
import com.android.speaking.bean.ThirdLoginBean;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class LoginPresenter extends LoginContract.Presenter {
    public LoginPresenter(LoginContract.View v, LoginModel m) {
        super(v, m);
    }

    @Override
    public void thirdLogin(String authType, String openId, String userInfoJson) {
        // Failures, whether a false isSuccess or a stream error, go to onFailed, and hideLoading
        // follows in both cases.
        getModel().thirdLogin(authType, openId, userInfoJson)
                      .compose(RxSchedulers.<ApiResponse<ThirdLoginBean>>applySchedulers())
                      .compose(getView().<ApiResponse<ThirdLoginBean>>bindLifecycle())
                      .subscribe(new Observer<ApiResponse<ThirdLoginBean>>() {
                          @Override
                          public void onSubscribe(@NonNull Disposable d) {
                              getView().showLoading("");
                          }

                          @Override
                          public void onNext(@NonNull ApiResponse<ThirdLoginBean> apiResponse) {
                              if (apiResponse.isSuccess()) {
                                  getView().onLoginResult(apiResponse.getData());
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
    public void getQQUserInfo(String accessToken, String openId) {
        // This reply is a QQUserInfoBean, not an ApiResponse, so success is judged by its ret
        // field below.
        getModel().getQQUserInfo(accessToken, "YOUR_QQ_APP_ID", openId)
                .compose(RxSchedulers.<QQUserInfoBean>applySchedulers())
                .compose(getView().<QQUserInfoBean>bindLifecycle())
                .subscribe(new Observer<QQUserInfoBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void onNext(@NonNull QQUserInfoBean qqUserInfoBean) {
                        // A ret other than 0 only hides the loading indicator, and no failure
                        // callback reaches the view in that case.
                        if (qqUserInfoBean.getRet() == 0) {
                            Gson gson = new Gson();
                            // openId is captured from the method argument, so the view gets it
                            // back alongside the re-encoded profile.
                            getView().setQQUserInfo(openId, gson.toJson(qqUserInfoBean));
                        }
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Stream errors, unlike a nonzero ret, do reach onFailed.
                        getView().onFailed(e.getMessage());
                        getView().hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
