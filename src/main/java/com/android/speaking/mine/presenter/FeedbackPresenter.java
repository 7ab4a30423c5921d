/*
 * Checks and submits feedback text for the current user, showing loading while the request runs
 * and reporting either success or the failure message to the view.
 */
package com.android.speaking.mine.presenter;

import android.text.TextUtils;

import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.RxSchedulers;
import com.android.speaking.utils.AppUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class FeedbackPresenter extends FeedbackContract.Presenter {

    public FeedbackPresenter(FeedbackContract.View view, FeedbackModel model) {
        super(view, model);
    }

    @Override
    public void feedback(String content) {
        // null or an empty string stops here with a prompt and no request; a string of only spaces
        // is not empty for TextUtils.isEmpty, so it is sent.
        if (TextUtils.isEmpty(content)) {
            getView().onFailed("请输入反馈内容");
            return;
        }
        getModel().feedback(AppUtils.getUid(), content)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // From here each outcome, success, refusal or error, ends in hideLoading,
                        // so the indicator does not stay on after a result arrives.
                        getView().showLoading("");
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        if (response.isSuccess()) {
                            getView().feedbackSuccess();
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
