/*
 * Validates a mobile number, then searches for the matching user and reports either the found user
 * or a failure message to the view. A loading indicator is shown once the request is subscribed
 * and hidden after a response or an error arrives.
 */
package com.android.speaking.mine.presenter;

import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.RxSchedulers;
import com.android.speaking.bean.SearchFriendBean;
import com.android.speaking.utils.AppUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SearchFriendPresenter extends SearchFriendContract.Presenter {
    public SearchFriendPresenter(SearchFriendContract.View view, SearchFriendModel model) {
        super(view, model);
    }

    @Override
    public void searchFriend(String mobile) {
        // An invalid number fails fast: the view gets a fixed prompt, and no request or loading
        // indicator is started.
        if (!AppUtils.isMobile(mobile)) {
            getView().onFailed("请输入正确的手机号码");
            return;
        }
        getModel().searchFriend(AppUtils.getUid(), mobile)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<SearchFriendBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void onNext(ApiResponse<SearchFriendBean> searchFriendBeanApiResponse) {
                        if (searchFriendBeanApiResponse.isSuccess()) {
                            // getData is passed as is, so a successful response with no data
                            // reaches the view as null.
                            getView().searchFriendSuccess(searchFriendBeanApiResponse.getData());
                        } else {
                            getView().onFailed(searchFriendBeanApiResponse.getMsg());
                        }
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The throwable's message may be null, and it goes to onFailed unchanged.
                        getView().onFailed(e.getMessage());
                        getView().hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
