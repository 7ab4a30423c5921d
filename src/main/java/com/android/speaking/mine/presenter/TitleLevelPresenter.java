/*
 * Loads the title level list on each call and hands it to the view. A failed response passes the
 * server message to onFailed, and a stream error passes the throwable's message. No loading
 * indicator is shown.
 */
package com.android.speaking.mine.presenter;

import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.RxSchedulers;
import com.android.speaking.bean.TitleLevelBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class TitleLevelPresenter extends TitleLevelContract.Presenter {
    public TitleLevelPresenter(TitleLevelContract.View view, TitleLevelModel model) {
        super(view, model);
    }

    @Override
    public void getLevelList() {
        getModel().getTitleLevelList()
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<List<TitleLevelBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse<List<TitleLevelBean>> listApiResponse) {
                        if (listApiResponse.isSuccess()) {
                            // The list is passed as returned, so a successful response with no
                            // data reaches the view as null.
                            getView().setLevelList(listApiResponse.getData());
                        } else {
                            getView().onFailed(listApiResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The message may be null and is passed to the view unchanged.
                        getView().onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
