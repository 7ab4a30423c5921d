/*
 * Loads pages of praise entries for the current uid into a PraiseListContract view. The model's
 * stream passes through RxSchedulers.applySchedulers() and the view's bindLifecycle() before an
 * observer turns success into setPraiseList, and turns failure into an empty final page plus
 * onFailed.
 */
package com.android.speaking.mine.presenter;

import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.RxSchedulers;
import com.android.speaking.bean.PraiseItemBean;
import com.android.speaking.utils.AppUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PraiseListPresenter extends PraiseListContract.Presenter {
    public PraiseListPresenter(PraiseListContract.View view, PraiseListModel model) {
        super(view, model);
    }

    /**
     * page is captured by the observer, so the view always gets back the page number it requested.
     */
    @Override
    public void getPraiseList(int page){
        getModel().getPraiseList(AppUtils.getUid(), page)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<List<PraiseItemBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse<List<PraiseItemBean>> listApiResponse) {
                        // A failed response, like a stream error, ends paging with an empty list
                        // for the requested page and shows the message.
                        if(listApiResponse.isSuccess()){
                            // Data and the server's isNothing flag are forwarded as received.
                            getView().setPraiseList(listApiResponse.getData(), page, listApiResponse.isNothing());
                        }else{
                            getView().setPraiseList(new ArrayList<>(), page, true);
                            getView().onFailed(listApiResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().setPraiseList(new ArrayList<>(), page, true);
                        getView().onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
