/*
 * Shows one ranking list, chosen by a type ("praise" or "time") and a group ("all" or "week").
 * Both values travel in the fragment arguments set by newInstance. getAdapter reads them to
 * configure the adapter, and getData reads them to build the request. The whole ranking arrives in
 * one response through setRankList, so paging is turned off.
 */
package com.android.speaking.mine;

import android.os.Bundle;

import com.android.speaking.base.BaseListFragment;
import com.android.speaking.bean.RankItemBean;
import com.android.speaking.mine.adapter.RankListAdapter;
import com.android.speaking.mine.presenter.RankListContract;
import com.android.speaking.mine.presenter.RankListModel;
import com.android.speaking.mine.presenter.RankListPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class RankListFragment extends BaseListFragment<RankListContract.Presenter> implements RankListContract.View {

    public static final String TYPE_PRAISE = "praise";
    public static final String TYPE_TIME = "time";

    public static final String GROUP_ALL = "all";
    public static final String GROUP_WEEK = "week";

    /**
     * The values are stored under the keys "type" and "group", which getAdapter and getData read
     * back. The fragment only works when it is created through this method, because those calls
     * need non-null arguments.
     */
    public static RankListFragment newInstance(String rankType, String rankDuration) {
        Bundle bundle = new Bundle();
        bundle.putString("type", rankType);
        bundle.putString("group", rankDuration);
        RankListFragment fragment = new RankListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        String type = getArguments().getString("type");
        String group = getArguments().getString("group");
        // Load-more is disabled because one request returns the entire ranking, and setRankList
        // always reports page 1 as the final page.
        mSmartRefreshLayout.setEnableLoadMore(false);
        // These become two flags: the first is true only for TYPE_TIME and the second only for
        // GROUP_ALL. For example, newInstance(TYPE_PRAISE, GROUP_WEEK) produces
        // RankListAdapter(false, false).
        return new RankListAdapter(TYPE_TIME.equals(type), GROUP_ALL.equals(group));
    }

    @Override
    protected void getData(int currentPage) {
        String type = getArguments().getString("type");
        String group = getArguments().getString("group");
        // currentPage is ignored, so a refresh always requests the full list for this type and
        // group.
        mPresenter.getRankList(type, group);
    }

    @Override
    protected RankListContract.Presenter createPresenter() {
        return new RankListPresenter(this, new RankListModel());
    }

    @Override
    public void setRankList(List<RankItemBean> dataList) {
        // Page 1 with isNothing set to true marks the list as complete in one go.
        setData(dataList, 1, true);
    }

    @Override
    protected int getEmptyViewRes() {
        // This returns 0 instead of a layout resource id.
        return 0;
    }
}
