/*
 * Requests one rank page for the signed-in user and hands the view a single list in which the
 * user's own entry, when the response has one, comes before the ranked entries. The uid comes from
 * AppUtils, while type and group pass through to the model unchanged. A response that is not
 * successful reaches the view as nothing, and stream errors are only written to the debug log.
 */
package com.android.speaking.mine.presenter;

import com.android.speaking.api.RxSchedulers;
import com.android.speaking.bean.RankItemBean;
import com.android.speaking.bean.RankResponseBean;
import com.android.speaking.utils.AppUtils;
import com.blankj.utilcode.util.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class RankListPresenter extends RankListContract.Presenter {
    public RankListPresenter(RankListContract.View view, RankListModel model) {
        super(view, model);
    }

    @Override
    public void getRankList(String type, String group) {
        getModel().getRankList(AppUtils.getUid(), type, group)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<RankResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RankResponseBean rankResponseBean) {
                        if (rankResponseBean.isSuccess()) {
                            // Example: my = entry M and list = [A, B] give [M, A, B]; with my null
                            // the view gets [A, B].
                            List<RankItemBean> rankList = new ArrayList<>();
                            if (rankResponseBean.getMy() != null) {
                                rankList.add(rankResponseBean.getMy());
                            }
                            rankList.addAll(rankResponseBean.getList());
                            getView().setRankList(rankList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged here, so the view gets no failure callback from
                        // this request.
                        LogUtils.d(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
