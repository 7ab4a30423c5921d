/*
 * Shows the paged list of all themes. The list base class asks getData for a page, and the
 * presenter loads that page through its model. Its answer comes back through setThemeList into
 * setData, which fills the ThemeListAdapter.
 */
package com.android.speaking.home;

import android.os.Bundle;

import com.android.speaking.base.BaseListActivity;
import com.android.speaking.bean.ThemeBean;
import com.android.speaking.home.adapter.ThemeListAdapter;
import com.android.speaking.home.presenter.AllThemeListContract;
import com.android.speaking.home.presenter.AllThemeListModel;
import com.android.speaking.home.presenter.AllThemeListPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class AllThemeListActivity extends BaseListActivity<AllThemeListContract.Presenter>
        implements AllThemeListContract.View {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("全部主题");
    }

    @Override
    protected AllThemeListContract.Presenter createPresenter() {
        return new AllThemeListPresenter(this, new AllThemeListModel());
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new ThemeListAdapter();
    }

    @Override
    protected void getData(int currentPage) {
        mPresenter.getThemeList(currentPage);
    }

    @Override
    public void setThemeList(List<ThemeBean> list, int currentPage, boolean isNoMoreData) {
        // Hands the page number and end flag back unchanged, so paging state stays with the base
        // class.
        setData(list, currentPage, isNoMoreData);
    }
}
