package com.android.speaking.mine.presenter;

import com.android.speaking.base.BasePresenter;
import com.android.speaking.base.BaseView;
import com.android.speaking.bean.RankItemBean;

import java.util.List;

/**
 * Contract for the rank screen: the view gets one merged list and the presenter fetches it by type
 * and group.
 */
public interface RankListContract {

    interface View extends BaseView {
        void setRankList(List<RankItemBean> rankList);
    }

    abstract class Presenter extends BasePresenter<RankListContract.View, RankListModel> {
        public Presenter(RankListContract.View view, RankListModel model) {
            super(view, model);
        }

        public abstract void getRankList(String type, String group);
    }
}
