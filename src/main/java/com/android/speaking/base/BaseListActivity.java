/*
 * Loads pages into a quick adapter through a pull-to-refresh layout. Pulling down, or resuming
 * with an empty adapter, asks getData for page 1, and pulling up asks for the next page.
 * Subclasses hand results back through setData, which updates the adapter, the page counter and
 * the refresh state.
 */
package com.android.speaking.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.speaking.R;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public abstract class BaseListActivity<T extends BasePresenter> extends BaseActivity<T>
        implements OnRefreshLoadMoreListener {

    @BindView(R.id.mRecyclerView)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    protected SmartRefreshLayout mSmartRefreshLayout;
    protected BaseQuickAdapter mAdapter;

    private int mPage;

    @Override
    protected int getContentView() {
        return R.layout.layout_base_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views of the shared list layout are bound inside super.onCreate, so they can be used
        // from here on.
        super.onCreate(savedInstanceState);
        mAdapter = getAdapter();
        mSmartRefreshLayout.setBackgroundColor(Color.WHITE);
        mSmartRefreshLayout.setPrimaryColors(Color.WHITE);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(getLayoutManager());
        mRecyclerView.setAdapter(mAdapter);

        View headerView = generateHeaderView();
        if (headerView != null) {
            mAdapter.setHeaderView(headerView);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A reload happens only when nothing is shown, so coming back to a filled list keeps it.
        if (isAdapterEmpty())
            onRefresh(mSmartRefreshLayout);
    }

    protected boolean isAdapterEmpty() {
        return mAdapter.getData().isEmpty();
    }

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

    protected void setData(List data, int page, boolean noMoreData) {
        // Page 1 replaces the rows and resets the counter, while a null list keeps the old rows.
        // Later pages append rows and advance the counter only when non-empty: with mPage 2, ten
        // rows for page 3 set mPage to 3, and an empty result keeps 2, so the next pull asks for 3
        // again. Both paths stop the spinner at once as a success, and noMoreData sets the footer
        // state.
        if (page == 1) {
            if (data != null) {
                this.mPage = 1;
                mAdapter.setList(data);
            }
            mSmartRefreshLayout.finishRefresh(0, true, noMoreData);
        } else {
            if (!ObjectUtils.isEmpty(data)) {
                this.mPage++;
                mAdapter.addData(data);
            }
            mSmartRefreshLayout.finishLoadMore(0, true, noMoreData);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getData(mPage + 1);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getData(1);
    }

    protected abstract BaseQuickAdapter getAdapter();

    protected abstract void getData(int page);

    protected View generateHeaderView() {
        return null;
    }
}
