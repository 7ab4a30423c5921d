/*
 * Drives the friend-request screen for the current uid. Both calls take their stream from
 * NewFriendListModel, compose it with RxSchedulers.applySchedulers() and the view's
 * bindLifecycle(), and report to the view. Listing pages through the server's data and isNothing
 * flag. Processing a request shows loading while it runs and echoes the request id and type back
 * on success.
 */
package com.android.speaking.mine.presenter;

import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.RxSchedulers;
import com.android.speaking.bean.FriendApplyItemBean;
import com.android.speaking.utils.AppUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class NewFriendListPresenter extends NewFriendListContract.Presenter {
    public NewFriendListPresenter(NewFriendListContract.View view, NewFriendListModel model) {
        super(view, model);
    }

    @Override
    public void getFriendApplyList(int page) {
        getModel().getFriendApplyList(AppUtils.getUid(), page)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<List<FriendApplyItemBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse<List<FriendApplyItemBean>> listApiResponse) {
                        if(listApiResponse.isSuccess()){
                            getView().setFriendApplyList(listApiResponse.getData(), page, listApiResponse.isNothing());
                        }else{
                            // A failed response hands the view an empty page with isNothing true,
                            // then shows the message.
                            getView().setFriendApplyList(new ArrayList<>(), page, true);
                            getView().onFailed(listApiResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A stream error only shows the message, so unlike a failed response the
                        // view gets no list update for this page.
                        getView().onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void processFriendApply(int applyId, int type) {
        // The view is told only the applyId and type it asked for; nothing from the response body
        // reaches it.
        getModel().processFriendApply(AppUtils.getUid(), applyId, type)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading begins on subscription and is hidden at the end of both onNext
                        // branches and in onError.
                        getView().showLoading("");
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        if(apiResponse.isSuccess()){
                            getView().onProcessFriendApplyResult(applyId, type);
                        }else{
                            getView().onFailed(apiResponse.getMsg());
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
