/*
 * Loads pages of official messages for the current uid and passes them to an
 * OfficialMsgListContract view. The model's stream is composed with RxSchedulers.applySchedulers()
 * and the view's bindLifecycle() before an observer maps each outcome to setMsgList, adding
 * onFailed on any failure.
 */
package com.android.speaking.mine.presenter;

import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.RxSchedulers;
import com.android.speaking.bean.OfficialMessageBean;
import com.android.speaking.utils.AppUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class OfficialMsgListPresenter extends OfficialMsgListContract.Presenter {
    public OfficialMsgListPresenter(OfficialMsgListContract.View view, OfficialMsgListModel model) {
        super(view, model);
    }


    /**
     * The observer captures page, so each reply is reported under the page number that was
     * requested, even if several requests are in flight.
     */
    @Override
    public void getOfficialMsgList(int page){
        getModel().getOfficialMsgList(AppUtils.getUid(), page)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<List<OfficialMessageBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse<List<OfficialMessageBean>> listApiResponse) {
                        // A failed response, like a stream error, ends paging with an empty list
                        // for the requested page and shows the message.
                        if(listApiResponse.isSuccess()){
                            // The server's isNothing flag is passed through unchanged along with
                            // the data.
                            getView().setMsgList(listApiResponse.getData(), page, listApiResponse.isNothing());
                        }else{
                            getView().setMsgList(new ArrayList<>(), page, true);
                            getView().onFailed(listApiResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().setMsgList(new ArrayList<>(), page, true);
                        getView().onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
