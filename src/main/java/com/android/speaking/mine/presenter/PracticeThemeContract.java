/*
 * Contract for the practice-theme history screen. The view receives pages of ThemeBean and is told
 * which single entry was deleted. The presenter is bound to a PracticeThemeModel; it loads history
 * pages and deletes one entry given its bean.
 */
package com.android.speaking.mine.presenter;

import com.android.speaking.base.BasePresenter;
import com.android.speaking.base.BaseView;
import com.android.speaking.bean.ThemeBean;

import java.util.List;

public interface PracticeThemeContract {
    interface View extends BaseView{
        void setThemeList(List<ThemeBean> list, int page, boolean isNothing);
        void onDeleteSuccess(ThemeBean bean);// 删除浏览记录成功
    }

    abstract  class Presenter extends BasePresenter<View, PracticeThemeModel>{
        public Presenter(View view, PracticeThemeModel model) {
            super(view, model);
        }

        public abstract void getThemeList(int page);// 请求浏览记录列表
        public abstract void deleteHistory(ThemeBean bean);// 删除一条浏览记录

    }
}
