/*
 * Runs the talk room's server calls for the current user and turns each reply into a view
 * callback. Every method builds the model's Observable with the uid from AppUtils, composes the
 * shared scheduler and lifecycle transformers, then subscribes an anonymous Observer whose onNext
 * branches on isSuccess. Reads of user info, theme details and the user sig pass data on success
 * and use onFailed otherwise. giveLike and jump also show and hide a loading state, while
 * startTalk and taskDone report only failures, through their own callbacks.
 */
package com.android.speaking.room.presenter;

import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.RxSchedulers;
import com.android.speaking.bean.ThemeDetailsBean;
import com.android.speaking.bean.UserInfoBean;
import com.android.speaking.utils.AppUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class TalkRoomPresenter extends TalkRoomContract.Presenter {

    public TalkRoomPresenter(TalkRoomContract.View view, TalkRoomModel model) {
        super(view, model);
    }

    @Override
    public void getUserInfo(int userId) {
        getModel().getUserInfo(userId, AppUtils.getUid())
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<UserInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse<UserInfoBean> response) {
                        // setUserInfo is not called on a failed reply; only onFailed receives the
                        // message.
                        if (response.isSuccess()){
                            getView().setUserInfo(response.getData());
                        }else {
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
    public void getThemeDetails(int themeId,int roomId) {
        getModel().getThemeDetails(AppUtils.getUid(), themeId,roomId)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<ThemeDetailsBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse<ThemeDetailsBean> response) {
                        if (response.isSuccess()){
                            getView().setThemeDetails(response.getData());
                        }else {
                            getView().onFailed(response.getMsg());
                        }
                    }

                    // Transport errors and failed replies both go to onFailed, so the view can
                    // tell them apart only by the message text.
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
    public void giveLike(int uid, int roomId) {
        // The literal 1 fills the model's type slot. roomId goes into the room slot, and commentId
        // is always null here.
        getModel().giveLike(uid,AppUtils.getUid(),1,roomId,null)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The loading shown here is hidden at the end of onNext and in onError,
                        // since onComplete does nothing.
                        getView().showLoading("");
                    }

                    @Override
                    public void onNext(ApiResponse<Void> response) {
                        if (response.isSuccess()){
                            getView().giveLikeSuccess();
                        }else {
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

    @Override
    public void startTalk(int roomId) {
        getModel().startTalk(AppUtils.getUid(), roomId)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        // Only the failure branch exists; on success the raw response body is not
                        // read at all.
                        if (!response.isSuccess()){
                            getView().startTalkFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors go to startTalkFailed rather than onFailed, so the view
                        // handles both kinds of failure in one place.
                        getView().startTalkFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getUserSig() {
        getModel().getUserSig(AppUtils.getUid())
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse<String> response) {
                        if (response.isSuccess()){
                            getView().setUserSig(response.getData());
                        }else {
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
    public void taskDone(int roomId, int part) {
        getModel().taskDone(AppUtils.getUid(), roomId, part)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        // As with startTalk, a successful reply produces no view callback, and
                        // failures use taskDoneFailed instead of onFailed.
                        if (!response.isSuccess()){
                            getView().taskDoneFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().taskDoneFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void jump(int roomId) {
        getModel().jump(AppUtils.getUid(), roomId)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        if (response.isSuccess()){
                            getView().jumpSuccess();
                        }else {
                            getView().onFailed(response.getMsg());
                        }
                        // hideLoading follows both branches, so the view's loading state is
                        // cleared after either jumpSuccess or onFailed has run.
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
