/*
 * Loads one page of the full theme list and passes it to the view. Each outcome calls setThemeList
 * with the requested page. A successful response passes its data and its isNothing flag. A failed
 * response or a transport error passes an empty list with no-more-data true, then reports the
 * message through onFailed.
 */
package com.android.speaking.home.presenter;

import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.RxSchedulers;
import com.android.speaking.bean.ThemeBean;
import com.android.speaking.utils.AppUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class AllThemeListPresenter extends AllThemeListContract.Presenter {

    public AllThemeListPresenter(AllThemeListContract.View view, AllThemeListModel model) {
        super(view, model);
    }

    @Override
    public void getThemeList(int page) {
        // Always sends isRec 0 and "list" with the current user's id; only page changes between
        // calls.
        getModel().getThemeList(0, AppUtils.getUid(), "list", page)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<List<ThemeBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ApiResponse<List<ThemeBean>> response) {
                        if (response.isSuccess()) {
                            // The response's isNothing flag becomes the view's isNoMoreData for
                            // this page.
                            getView().setThemeList(response.getData(), page, response.isNothing());
                        } else {
                            // A failed response is treated as an empty final page for the
                            // requested page number.
                            getView().setThemeList(new ArrayList<>(), page, true);
                            getView().onFailed(response.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error gets the same empty final page as a failed response,
                        // followed by the exception's message.
                        getView().setThemeList(new ArrayList<>(), page, true);
                        getView().onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
