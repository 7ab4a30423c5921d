/*
 * Works like the list screen base, but for fragments. The adapter, header and empty view are wired
 * in initView each time a view is created. onResume loads page 1 when the list is empty or a
 * refresh is flagged. setData feeds results back with the same paging rules as the activity
 * version.
 */
package com.android.speaking.base;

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

public abstract class BaseListFragment<T extends BasePresenter> extends BaseFragment<T>
        implements OnRefreshLoadMoreListener {
    @BindView(R.id.mRecyclerView)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    protected SmartRefreshLayout mSmartRefreshLayout;
    protected BaseQuickAdapter mAdapter;
    protected int mPage;
    /**
     * When true, the next onResume reloads page 1 even though rows are shown, and onResume then
     * clears the flag.
     */
    protected boolean isRefreshOnce;

    @Override
    protected int getContentView() {
        return R.layout.layout_base_list;
    }

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    protected boolean isAdapterEmpty() {
        return mAdapter.getData().isEmpty() || isRefreshOnce;
    }

    /**
     * Page 1 replaces the rows and resets mPage. Later pages append rows and bump mPage only on a
     * non-empty result, so an empty page is asked for again on the next pull.
     */
    protected void setData(List data, int page, boolean noMoreData) {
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
    protected void initView(@NonNull View view) {
        mAdapter = getAdapter();
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(getLayoutManager());
        mRecyclerView.setAdapter(mAdapter);
        View headerView = generateHeaderView();
        if (headerView != null) {
            mAdapter.setHeaderView(headerView);
        }

        // A view from generateEmptyView takes precedence over the layout id, and a getEmptyViewRes
        // of 0 leaves no empty view.
        View emptyView = generateEmptyView();
        if (emptyView != null) {
            mAdapter.setEmptyView(emptyView);
        } else if (getEmptyViewRes() != 0) {
            mAdapter.setEmptyView(getEmptyViewRes());
        }
        // Keeps the header visible while the empty view is shown.
        mAdapter.setHeaderWithEmptyEnable(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isAdapterEmpty()) {
            // The flag is cleared before loading so a flagged refresh happens only once.
            isRefreshOnce = false;
            onRefresh(mSmartRefreshLayout);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // After a page 1 load mPage is 1, so this asks for page 2.
        getData(mPage + 1);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getData(1);
    }

    protected int getEmptyViewRes() {
        return R.layout.empty_data;
    }

    protected View generateEmptyView(){
        return null;
    }

    protected View generateHeaderView() {
        return null;
    }

    protected abstract BaseQuickAdapter getAdapter();

    protected abstract void getData(int page);

}
