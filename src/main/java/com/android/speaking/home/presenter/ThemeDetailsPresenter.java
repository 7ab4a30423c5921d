/*
 * Runs the theme details screen's requests for the current user, each through
 * RxSchedulers.applySchedulers and the view's bindLifecycle. Details and comment pages are passed
 * to the view. Collecting and liking report only failures. Deleting shows a loading indicator and,
 * on success, hands back the bean it was given. The methods share no state besides the view and
 * the model, and the presenter keeps no page counter, so the caller chooses each comment page.
 */
package com.android.speaking.home.presenter;

import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.RxSchedulers;
import com.android.speaking.bean.CommentBean;
import com.android.speaking.bean.ThemeDetailsBean;
import com.android.speaking.utils.AppUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ThemeDetailsPresenter extends ThemeDetailsContract.Presenter {

    public ThemeDetailsPresenter(ThemeDetailsContract.View view, ThemeDetailsModel model) {
        super(view, model);
    }

    @Override
    public void getThemeDetails(int tid) {
        // roomId is left null; only the user and the theme id are given.
        getModel().getThemeDetails(AppUtils.getUid(), tid, null)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<ThemeDetailsBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ApiResponse<ThemeDetailsBean> response) {
                        // A failed response or a transport error leaves the details unset and only
                        // shows a message.
                        if (response.isSuccess()) {
                            getView().setThemeDetails(response.getData());
                        } else {
                            getView().onFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void collectTheme(int tid) {
        // Success is not reported. A failed response or an error shows its message.
        getModel().collectTheme(AppUtils.getUid(), tid)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        if (!response.isSuccess()) {
                            getView().onFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void getCommentList(int tid, int page) {
        getModel().getCommentList(AppUtils.getUid(), tid, page)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<List<CommentBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ApiResponse<List<CommentBean>> response) {
                        // Both branches call setCommentList, so the view gets a result for the
                        // requested page either way. The failed branch sends an empty list and
                        // shows no message.
                        if (response.isSuccess()) {
                            getView().setCommentList(response.getData(), page, response.isNothing());
                        } else {
                            getView().setCommentList(new ArrayList<>(), page, response.isNothing());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike a failed response, a transport error also calls onFailed with the
                        // exception's message.
                        getView().setCommentList(new ArrayList<>(), page, true);
                        getView().onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void deleteComment(CommentBean bean) {
        // Only the current user's id and the comment's id are sent. The comment's own uid is not
        // used here, unlike in giveLike.
        getModel().deleteComment(AppUtils.getUid(), bean.getId())
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The indicator appears as soon as the subscription starts, before any
                        // result arrives.
                        getView().showLoading("删除中");
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        if (response.isSuccess()) {
                            // The view gets the bean passed in, since the raw ApiResponse here
                            // carries no typed comment data.
                            getView().deleteCommentSuccess(bean);
                        } else {
                            getView().onFailed(response.getMsg());
                        }
                        // Called after both branches, so a failed delete also closes the
                        // indicator.
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().onFailed(e.getMessage());
                        // A transport error closes the indicator too, after its message is shown.
                        getView().hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * For example, a comment with uid 7 and id 42, liked by user 3, sends giveLike(7, 3, 2, null,
     * 42).
     */
    @Override
    public void giveLike(CommentBean bean) {
        // The first argument is the comment author's uid and the second is the current user. Type
        // 2 goes with a null roomId and the comment's id.
        getModel().giveLike(bean.getUid(), AppUtils.getUid(), 2, null, bean.getId())
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    // The like count and selected state are not changed by this call. A failed
                    // response or an error shows its message.
                    @Override
                    public void onNext(ApiResponse<Void> response) {
                        if (!response.isSuccess()) {
                            getView().onFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception's message is passed as it is and may be null.
                        getView().onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
