/*
 * Contract for the praise list. The view takes pages of PraiseItemBean with the page number and an
 * isNothing flag. The presenter is bound to a PraiseListModel and loads a requested page.
 */
package com.android.speaking.mine.presenter;

import com.android.speaking.base.BasePresenter;
import com.android.speaking.base.BaseView;
import com.android.speaking.bean.PraiseItemBean;

import java.util.List;

public interface PraiseListContract {

    interface View extends BaseView {
        void setPraiseList(List<PraiseItemBean> list, int page, boolean isNothing);
    }

    abstract class Presenter extends BasePresenter<View, PraiseListModel> {
        public Presenter(View view, PraiseListModel model) {
            super(view, model);
        }

        public abstract void getPraiseList(int page);

    }
}
