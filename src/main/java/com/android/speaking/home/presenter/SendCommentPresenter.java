/*
 * Checks and posts a comment for the current user, showing a loading indicator while the request
 * runs. Empty text is rejected before any request is made. On success the server's CommentBean
 * goes to sendCommentSuccess. On a failed response or an error the message goes to onFailed. Both
 * onNext branches and onError hide the indicator that onSubscribe shows.
 */
package com.android.speaking.home.presenter;

import android.text.TextUtils;

import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.RxSchedulers;
import com.android.speaking.bean.CommentBean;
import com.android.speaking.utils.AppUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SendCommentPresenter extends SendCommentContract.Presenter {

    public SendCommentPresenter(SendCommentContract.View view, SendCommentModel model) {
        super(view, model);
    }

    @Override
    public void sendComment(int tid, String content) {
        // TextUtils.isEmpty treats null and "" as empty. Text made only of spaces is not empty
        // here and is sent.
        if (TextUtils.isEmpty(content)) {
            getView().onFailed("请输入评论内容");
            return;
        }
        // The current user's id is added, and the arguments are reordered to the model's uid,
        // content, tid.
        getModel().sendComment(AppUtils.getUid(), content, tid)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<CommentBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showLoading("发送中");
                    }

                    @Override
                    public void onNext(ApiResponse<CommentBean> response) {
                        if (response.isSuccess()) {
                            getView().sendCommentSuccess(response.getData());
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
