package com.android.speaking.mine.presenter;

import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.RxSchedulers;
import com.android.speaking.bean.OfficialMessageBean;
import com.android.speaking.utils.AppUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Presenter for the official message list. It shows no loading indicator.
 */
public class OfficialMsgListPresenter extends OfficialMsgListContract.Presenter {
    public OfficialMsgListPresenter(OfficialMsgListContract.View view, OfficialMsgListModel model) {
        super(view, model);
    }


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
                        // Only successful responses reach the view. A failed response or a stream
                        // error produces no callback and no message.
                        if(listApiResponse.isSuccess()){
                            getView().setMsgList(listApiResponse.getData(), page, listApiResponse.isNothing());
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
}
