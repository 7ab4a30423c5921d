/*
 * Shows a paged list of practice themes, where each row can be deleted. Pages are loaded through
 * the presenter and handed to the inherited setData. A child-view click on a row asks the
 * presenter to delete that item. The row disappears only when the presenter calls onDeleteSuccess,
 * so a failed delete leaves the list as it was.
 */
package com.android.speaking.mine;

import android.os.Bundle;
import android.view.View;

import com.android.speaking.base.BaseListActivity;
import com.android.speaking.bean.ThemeBean;
import com.android.speaking.mine.adapter.PracticeThemeListAdapter;
import com.android.speaking.mine.presenter.PracticeThemeContract;
import com.android.speaking.mine.presenter.PracticeThemeModel;
import com.android.speaking.mine.presenter.PracticeThemePresenter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.List;

public class PracticeThemeActivity extends BaseListActivity<PracticeThemeContract.Presenter> implements PracticeThemeContract.View, OnItemChildClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("练习的主题");
    }

    @Override
    protected PracticeThemeContract.Presenter createPresenter() {
        return new PracticeThemePresenter(this, new PracticeThemeModel());
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        BaseQuickAdapter adapter = new PracticeThemeListAdapter();
        // Registering this activity here is what routes row child-view clicks to onItemChildClick;
        // without it, tapping a row's delete control would do nothing.
        adapter.setOnItemChildClickListener(this);
        return adapter;
    }

    @Override
    protected void getData(int currentPage) {
        mPresenter.getThemeList(currentPage);
    }

    @Override
    public void setThemeList(List<ThemeBean> dataList, int currentPage, boolean isNothing) {
        setData(dataList, currentPage, isNothing);
    }

    @Override
    public void onDeleteSuccess(ThemeBean item) {
        // The row is removed by matching the item object rather than a position, so rows that
        // shifted while the request was in flight do not cause the wrong row to be removed.
        mAdapter.remove(item);
        ToastUtils.showShort("删除成功");
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Any clickable child view that the adapter registers leads here, and each one starts a
        // delete; position indexes the adapter's current data.
        ThemeBean item = (ThemeBean) adapter.getItem(position);
        mPresenter.deleteHistory(item);
    }
}
