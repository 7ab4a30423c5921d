/*
 * Declares the collected-themes screen contract: the presenter loads a page of themes and cancels
 * one collected theme, and the view receives either the page with its isAll flag or the cancelled
 * theme.
 */
package com.android.speaking.mine.presenter;

import com.android.speaking.base.BasePresenter;
import com.android.speaking.base.BaseView;
import com.android.speaking.bean.ThemeBean;

import java.util.List;

public interface CollectedThemeContract {
    interface View extends BaseView {
        void setThemeList(List<ThemeBean> themeList, int page, boolean isAll);
        void onCancelSuccess(ThemeBean theme);
    }

    abstract class Presenter extends BasePresenter<View, CollectedThemeModel> {
        public Presenter(View view, CollectedThemeModel model) {
            super(view, model);
        }

        public abstract void getThemeList(int page);

        public abstract void cancelCollectTheme(ThemeBean theme);
    }
}
