/*
 * Loads the current user's collected themes page by page and cancels one collection at a time,
 * reporting each result to the view. Both requests go through the model with the user id from
 * AppUtils, the shared scheduler transformer and the view's lifecycle binding.
 */
package com.android.speaking.mine.presenter;

import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.RxSchedulers;
import com.android.speaking.bean.ThemeBean;
import com.android.speaking.utils.AppUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CollectedThemePresenter extends CollectedThemeContract.Presenter {

    public CollectedThemePresenter(CollectedThemeContract.View view, CollectedThemeModel model) {
        super(view, model);
    }

    @Override
    public void getThemeList(final int page) {
        // isRec 0 and type "collect" ask for the current user's collected themes.
        getModel().getThemeList(0, AppUtils.getUid(), "collect", page)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<List<ThemeBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse<List<ThemeBean>> response) {
                        if (response.isSuccess()) {
                            // The page number captured from the call is echoed back, and
                            // response.isNothing() is handed to the view unchanged as its isAll
                            // flag.
                            getView().setThemeList(response.getData(), page, response.isNothing());
                        } else {
                            // A refused response is treated like the end of the list: the view
                            // first gets an empty list for this page with isAll true, then the
                            // server's message.
                            getView().setThemeList(new ArrayList<>(), page, true);
                            getView().onFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error, like a server failure, ends paging with an empty
                        // list for the requested page and shows the message.
                        getView().setThemeList(new ArrayList<>(), page, true);
                        getView().onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void cancelCollectTheme(final ThemeBean theme) {
        // theme must be non-null because its id is read before any request is made; the collect
        // request is sent with the current uid and that id.
        getModel().collectTheme(AppUtils.getUid(), theme.getId())
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        if (response.isSuccess()) {
                            // The same ThemeBean instance the caller passed in is returned, so the
                            // view can match it against the entries in its own list.
                            getView().onCancelSuccess(theme);
                        } else {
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
}
