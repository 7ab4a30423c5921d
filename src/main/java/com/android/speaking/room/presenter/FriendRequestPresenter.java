/*
 * Sends the current user's decision on a friend application with no local checks. It shows loading
 * while the request runs and hides it after a response or an error.
 */
package com.android.speaking.room.presenter;

import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.RxSchedulers;
import com.android.speaking.utils.AppUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class FriendRequestPresenter extends FriendRequestContract.Presenter {
    public FriendRequestPresenter(FriendRequestContract.View mView, FriendRequestModel mModel) {
        super(mView, mModel);
    }

    @Override
    public void processFriendApply(int applyId, int type) {
        getModel()
                .processFriendApply(AppUtils.getUid(),applyId,type)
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
                            // Echoes the caller's own inputs rather than response data, so applyId
                            // 7 with type 2 yields onProcessFriendApplyResult(7, 2).
                            getView().onProcessFriendApplyResult(applyId,type);
                        }else{
                            // A server rejection goes through onFailed, and this presenter does
                            // not change the view's data.
                            getView().onFailed(response.getMsg());
                        }
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from the request stream land here and are shown by their message.
                        getView().onFailed(e.getMessage());
                        getView().hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
