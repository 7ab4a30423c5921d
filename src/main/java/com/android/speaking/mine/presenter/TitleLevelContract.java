/*
 * Pairs a view that receives the full title level list with a presenter that fetches it without
 * parameters.
 */
package com.android.speaking.mine.presenter;

import com.android.speaking.base.BasePresenter;
import com.android.speaking.base.BaseView;
import com.android.speaking.bean.TitleLevelBean;

import java.util.List;

public interface TitleLevelContract {

    interface View extends BaseView {
        void setLevelList(List<TitleLevelBean> levelList);
    }

    abstract class Presenter extends BasePresenter<TitleLevelContract.View, TitleLevelModel> {
        public Presenter(TitleLevelContract.View view, TitleLevelModel model) {
            super(view, model);
        }

        /**
         * Takes no arguments, and the request carries no uid.
         */
        public abstract void getLevelList();
    }
}
