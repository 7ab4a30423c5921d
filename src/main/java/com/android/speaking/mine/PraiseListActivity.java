/*
 * Shows a paged list of received praise on a screen with a fixed title. getData passes the page
 * number to the presenter, and setPraiseList hands the returned list, the page number and the
 * isNothing flag to the inherited setData. The screen supplies only the adapter, the presenter and
 * the title.
 */
package com.android.speaking.mine;

import android.os.Bundle;

import com.android.speaking.base.BaseListActivity;
import com.android.speaking.bean.PraiseItemBean;
import com.android.speaking.mine.adapter.PraiseListAdapter;
import com.android.speaking.mine.presenter.PraiseListContract;
import com.android.speaking.mine.presenter.PraiseListModel;
import com.android.speaking.mine.presenter.PraiseListPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class PraiseListActivity extends BaseListActivity<PraiseListContract.Presenter> implements PraiseListContract.View {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("收到的赞");
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new PraiseListAdapter();
    }

    @Override
    protected void getData(int currentPage) {
        mPresenter.getPraiseList(currentPage);
    }

    @Override
    protected PraiseListContract.Presenter createPresenter() {
        return new PraiseListPresenter(this, new PraiseListModel());
    }

    @Override
    public void setPraiseList(List<PraiseItemBean> dataList, int currentPage, boolean isNothing) {
        // The values are forwarded unchanged, so paging and the end-of-data state depend entirely
        // on what the presenter reports.
        setData(dataList, currentPage, isNothing);
    }
}
