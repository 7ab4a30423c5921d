/*
 * Loads the home screen's banners, video info and first page of themes. Each method subscribes the
 * matching HomeModel observable through RxSchedulers.applySchedulers and the view's bindLifecycle,
 * then passes successful data to one view setter. The methods share no state, so they can be
 * called in any order. Banner failures are dropped without a message, while video and theme
 * failures report theirs through onFailed.
 */
package com.android.speaking.home.presenter;

import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.RxSchedulers;
import com.android.speaking.bean.BannerItemBean;
import com.android.speaking.bean.ThemeBean;
import com.android.speaking.bean.VideoBean;
import com.android.speaking.utils.AppUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class HomePresenter extends HomeContract.Presenter {

    public HomePresenter(HomeContract.View view, HomeModel model) {
        super(view, model);
    }

    @Override
    public void getBannerList() {
        getModel().getBannerList()
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<List<BannerItemBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ApiResponse<List<BannerItemBean>> response) {
                        // Only a successful response reaches the view. A failed response and the
                        // empty onError below leave the banner unchanged and show nothing.
                        if (response.isSuccess()) {
                            getView().setBannerList(response.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void getVideoInfo() {
        getModel().getVideoInfo().compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<VideoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ApiResponse<VideoBean> response) {
                        // On success the VideoBean goes to the view. A failed response shows the
                        // server's message and an error shows the exception's message; neither
                        // calls setVideoInfo.
                        if (response.isSuccess()) {
                            getView().setVideoInfo(response.getData());
                        } else {
                            getView().onFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Throwable.getMessage can return null, and it is passed to onFailed
                        // unchanged.
                        getView().onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void getThemeList() {
        // Fetches only page 1 with isRec 1 and "list", whereas the full paged list sends isRec 0.
        getModel().getThemeList(1, AppUtils.getUid(), "list", 1)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<List<ThemeBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ApiResponse<List<ThemeBean>> response) {
                        // Unlike the paged list, no page number or no-more-data flag is passed;
                        // the view gets the first page as it is.
                        if (response.isSuccess()) {
                            getView().setThemeList(response.getData());
                        } else {
                            // setThemeList is called only on success, so a failure leaves any
                            // themes already shown in place.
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
}
