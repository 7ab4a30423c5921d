/*
 * Loads the three parts of the profile page, each through its own request with no loading
 * indicator and no shared state, so they can be called in any order. User info reports both
 * refusals and errors to onFailed, the advert reports only errors, and the unread count reports
 * neither.
 */
package com.android.speaking.mine.presenter;

import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.RxSchedulers;
import com.android.speaking.bean.AdvBean;
import com.android.speaking.bean.UserInfoBean;
import com.android.speaking.utils.AppUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MinePresenter extends MineContract.Presenter {

    public MinePresenter(MineContract.View view, MineModel model) {
        super(view, model);
    }

    @Override
    public void getUserInfo() {
        // A null targetId is sent with the current uid, so the request names no other user.
        getModel().getUserInfo(AppUtils.getUid(), null).compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<UserInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ApiResponse<UserInfoBean> response) {
                        if (response.isSuccess()) {
                            getView().setUserInfo(response.getData());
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
    public void getAdvInfo() {
        getModel().getAdvInfo()
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<AdvBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ApiResponse<AdvBean> response) {
                        // A refused advert response is dropped silently: neither setAdvInfo nor
                        // onFailed is called.
                        if (response.isSuccess()) {
                            getView().setAdvInfo(response.getData());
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
    public void getUnreadMessageCount() {
        getModel().getUnreadMessageCount(AppUtils.getUid())
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<Integer>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse<Integer> response) {
                        if (!response.isSuccess()) {
                            return;
                        }
                        // A refused count has already returned above; the boxed Integer is passed
                        // on without unboxing, so a null count in the response reaches the view as
                        // null instead of throwing here.
                        getView().setUnreadCount(response.getData());
                    }

                    // Errors are swallowed: no view method is called when the count request fails.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
