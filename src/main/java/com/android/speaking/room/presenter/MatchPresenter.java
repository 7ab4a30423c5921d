/*
 * Drives the match requests for the current user and maps each outcome onto the view. Start and
 * cancel report through their own success and failure callbacks and show no loading. Confirm and
 * refuse show loading on subscribe, hide it after a response or error, and use onFailed for
 * failures. None of the four chains composes the view's lifecycle transformer; each only applies
 * the shared schedulers before subscribing.
 */
package com.android.speaking.room.presenter;

import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.RxSchedulers;
import com.android.speaking.utils.AppUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MatchPresenter extends MatchContract.Presenter {

    public MatchPresenter(MatchContract.View mView, MatchModel mModel) {
        super(mView, mModel);
    }

    @Override
    public void startMatch(Integer themeId) {
        // AppUtils.getUid() is read on each call, not cached in this presenter.
        getModel()
                .startMatch(AppUtils.getUid(), themeId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        if (response.isSuccess()) {
                            // Success here only means the server accepted the start; no match data
                            // is read from the response.
                            getView().startMatchSuccess();
                        } else {
                            // Server rejections and stream errors both go to startMatchFailed, so
                            // the view has a single failure path for starting.
                            getView().startMatchFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // e.getMessage() can be null, so startMatchFailed may receive null.
                        getView().startMatchFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void cancelMatch() {
        // Mirrors startMatch with no loading indicator, reporting through the cancel callbacks
        // instead.
        getModel()
                .cancelMatch(AppUtils.getUid())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        if (response.isSuccess()) {
                            getView().cancelMatchSuccess();
                        } else {
                            // Nothing local is changed on failure; only the message is passed on.
                            getView().cancelMatchFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().cancelMatchFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void confirmMatch(int matchId) {
        // Unlike start and cancel, this shows loading and reports failure through the generic
        // onFailed.
        getModel()
                .confirmMatch(AppUtils.getUid(), matchId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        if (response.isSuccess()) {
                            // Neither matchId nor any response data is passed back to the view.
                            getView().onConfirmSuccess();
                        } else {
                            getView().onFailed(response.getMsg());
                        }
                        // Placed after the branch, so the loading shown on subscribe is cleared
                        // for both success and rejection.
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

    @Override
    public void refuseMatch(int matchId) {
        // Same shape as confirmMatch, differing only in the request it calls and the success
        // callback.
        getModel()
                .refuseMatch(AppUtils.getUid(), matchId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        if (response.isSuccess()) {
                            getView().onRefuseSuccess();
                        } else {
                            getView().onFailed(response.getMsg());
                        }
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().onFailed(e.getMessage());
                        // Clears the indicator on stream errors too, matching the response path.
                        getView().hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
