/*
 * Declares the paged theme list: the presenter takes a page number, and the view receives that
 * page's themes together with the same page and whether more pages remain.
 */
package com.android.speaking.home.presenter;

import com.android.speaking.base.BasePresenter;
import com.android.speaking.base.BaseView;
import com.android.speaking.bean.ThemeBean;

import java.util.List;

public interface AllThemeListContract {

    interface View extends BaseView {
        void setThemeList(List<ThemeBean> list, int page, boolean isNoMoreData);
    }

    abstract class Presenter extends BasePresenter<AllThemeListContract.View, AllThemeListModel> {

        public Presenter(AllThemeListContract.View view, AllThemeListModel model) {
            super(view, model);
        }

        public abstract void getThemeList(int page);
    }
}
