/*
 * Loads the signed-in user's friend list and deletes single friends, reporting each result to a
 * MyFriendListContract view. Each call takes an Observable from MyFriendListModel keyed by
 * AppUtils.getUid(). It composes that stream with RxSchedulers.applySchedulers() and the view's
 * bindLifecycle() transformer, then subscribes an observer that calls back into the view. The list
 * call has no paging of its own, while the delete call wraps its request in showLoading and
 * hideLoading.
 */
package com.android.speaking.mine.presenter;

import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.RxSchedulers;
import com.android.speaking.bean.FriendBean;
import com.android.speaking.utils.AppUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MyFriendListPresenter extends MyFriendListContract.Presenter {

    public MyFriendListPresenter(MyFriendListContract.View view, MyFriendListModel model) {
        super(view, model);
    }

    /**
     * Always reports page 1 with isNothing true, so the view gets the whole reply as one final
     * page; the model receives null as its second argument.
     */
    @Override
    public void getFriendList() {
        getModel().getFriendList(AppUtils.getUid(), null)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<List<FriendBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse<List<FriendBean>> listApiResponse) {
                        if(listApiResponse.isSuccess() ){
                            getView().setFriendList(listApiResponse.getData(), 1, true);
                        }else{
                            // A failed response still hands the view an empty page 1 before the
                            // message, so the view always gets a list update whatever the outcome.
                            getView().setFriendList(new ArrayList<>(), 1, true);
                            getView().onFailed(listApiResponse.getMsg());

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A stream error takes the same path as a failed response: an empty page 1
                        // first, then the message.
                        getView().setFriendList(new ArrayList<>(), 1, true);
                        getView().onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Deletes by the bean's friend_uid, and on success hands the same bean back so the view knows
     * which entry was removed.
     */
    @Override
    public void deleteFriend(FriendBean bean) {
        getModel().deleteFriend(AppUtils.getUid(), bean.getFriend_uid())
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading starts as soon as the request is subscribed; both onNext
                        // branches and onError end by hiding it.
                        getView().showLoading("");
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        if(apiResponse.isSuccess() ){
                            getView().deleteFriendSuccess(bean);
                        }else{
                            getView().onFailed(apiResponse.getMsg());

                        }
                        // Runs after both the success and the failure branch, so the indicator is
                        // cleared either way.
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
