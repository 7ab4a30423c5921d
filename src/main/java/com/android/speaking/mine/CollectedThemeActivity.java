package com.android.speaking.mine;

import android.os.Bundle;
import android.view.View;

import com.android.speaking.base.BaseListActivity;
import com.android.speaking.bean.ThemeBean;
import com.android.speaking.mine.adapter.CollectedThemeListAdapter;
import com.android.speaking.mine.presenter.CollectedThemeContract;
import com.android.speaking.mine.presenter.CollectedThemeModel;
import com.android.speaking.mine.presenter.CollectedThemePresenter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.List;

/**
 * Lists collected themes and lets the user cancel a collection through a child view in each row.
 */
public class CollectedThemeActivity extends BaseListActivity<CollectedThemeContract.Presenter> implements CollectedThemeContract.View, OnItemChildClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("收藏的主题");
    }

    @Override
    protected CollectedThemeContract.Presenter createPresenter() {
        return new CollectedThemePresenter(this, new CollectedThemeModel());
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        BaseQuickAdapter adapter = new CollectedThemeListAdapter();
        adapter.setOnItemChildClickListener(this);
        return adapter;
    }

    @Override
    protected void getData(int currentPage) {
        mPresenter.getThemeList(currentPage);
    }

    @Override
    public void setThemeList(List<ThemeBean> themeList, int page, boolean isAll) {
        setData(themeList, page, isAll);
    }

    @Override
    public void onCancelSuccess(ThemeBean theme) {
        mAdapter.remove(theme);
        ToastUtils.showShort("已取消收藏");
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ThemeBean item = (ThemeBean) adapter.getItem(position);
        mPresenter.cancelCollectTheme(item);
    }
}
