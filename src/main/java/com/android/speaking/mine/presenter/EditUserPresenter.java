/*
 * Sends the current user's profile edit to the server and reports the outcome to the view, showing
 * a loading indicator while the request runs and hiding it after success, refusal or error.
 */
package com.android.speaking.mine.presenter;

import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.RxSchedulers;
import com.android.speaking.utils.AppUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class EditUserPresenter extends EditUserContract.Presenter {

    public EditUserPresenter(EditUserContract.View view, EditUserModel model) {
        super(view, model);
    }

    @Override
    public void editUserInfo(Integer level, String nickname, Integer gender) {
        // The avatar argument is always null from this presenter; level, nickname and gender come
        // from the caller unchanged and may be null, and the uid comes from AppUtils.
        getModel().editUserInfo(AppUtils.getUid(), level, null, nickname, gender)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        // A refused response carries its own message, which is shown instead of
                        // the success callback.
                        if (response.isSuccess()) {
                            getView().editUserSuccess();
                        } else {
                            getView().onFailed(response.getMsg());
                        }
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().onFailed(e.getMessage());
                        getView().hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
