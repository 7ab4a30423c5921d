/*
 * Sends a friend request from the current user, whose id comes from AppUtils.getUid(), to
 * friendId. A loading indicator is shown when the subscription starts and hidden when a response
 * or an error arrives, and the view is told either applyFriendSuccess or onFailed.
 */
package com.android.speaking.mine.presenter;

import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.RxSchedulers;
import com.android.speaking.utils.AppUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AddFriendPresenter extends AddFriendContract.Presenter {

    public AddFriendPresenter(AddFriendContract.View view, AddFriendModel model) {
        super(view, model);
    }

    @Override
    public void applyFriend(int friendId) {
        Observer<ApiResponse> observer = new Observer<ApiResponse>() {

            @Override
            public void onSubscribe(Disposable d) {
                // Shows loading as soon as the subscription starts, before the request completes.
                getView().showLoading("");
            }

            @Override
            public void onNext(ApiResponse response) {
                if(response.isSuccess()){
                    getView().applyFriendSuccess();
                }else{
                    getView().onFailed(response.getMsg());
                }
                // Hides loading after both outcomes; onError hides it as well, so every path that
                // reports a result also clears the indicator.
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
        };
        // The sender is always the current user from AppUtils.getUid(); only the receiver comes
        // from the caller.
        getModel().applyFriend(friendId, AppUtils.getUid())
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(observer);
    }
}
