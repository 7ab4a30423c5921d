/*
 * Loads the current user's theme browsing history page by page and deletes single history entries,
 * reporting to a PracticeThemeContract view. Both calls take their stream from PracticeThemeModel,
 * compose it with RxSchedulers.applySchedulers() and the view's bindLifecycle(), and subscribe an
 * observer. Listing resets to an empty page on either kind of failure. Deleting runs between
 * showLoading and hideLoading and returns the deleted bean on success.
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

public class PracticeThemePresenter extends PracticeThemeContract.Presenter {
    public PracticeThemePresenter(PracticeThemeContract.View view, PracticeThemeModel model) {
        super(view, model);
    }

    @Override
    public void getThemeList(int page) {
        // Reuses the shared theme list request with isRec 0 and type "history" for this user's
        // browsing history.
        getModel().getThemeList(0, AppUtils.getUid(), "history", page)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<List<ThemeBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse<List<ThemeBean>> listApiResponse) {
                        if(listApiResponse.isSuccess()){
                            // isNothing is passed through from the response unchanged.
                            getView().setThemeList(listApiResponse.getData(), page, listApiResponse.isNothing());
                        }else{
                            // A failed response ends the same way as the stream error handled
                            // below.
                            getView().setThemeList(new ArrayList<>(), page, true);
                            getView().onFailed(listApiResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a stream error the view gets an empty list for the requested page
                        // with isNothing true, then the message.
                        getView().setThemeList(new ArrayList<>(), page, true);
                        getView().onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void deleteHistory(ThemeBean bean) {
        // The request names the entry by the bean's history_id; the bean itself is held by the
        // observer and handed back to the view on success.
        getModel().deleteHistory(AppUtils.getUid(), bean.getHistory_id())
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading begins on subscription and is hidden after either onNext branch
                        // and in onError.
                        getView().showLoading("");
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        if(apiResponse.isSuccess()){
                            getView().onDeleteSuccess(bean);
                        }else{
                            getView().onFailed(apiResponse.getMsg());
                        }
                        // Runs after both success and failure, so the indicator never stays on
                        // after a reply.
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
