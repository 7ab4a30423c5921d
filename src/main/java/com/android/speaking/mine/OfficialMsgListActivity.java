/*
 * Shows a paged list of official messages on a screen with a fixed title. getData passes the
 * requested page number to the presenter. The presenter's reply comes back through setMsgList,
 * which hands it to the inherited setData. The adapter comes from getAdapter, and the presenter is
 * built in createPresenter with its own model.
 */
package com.android.speaking.mine;

import android.os.Bundle;

import com.android.speaking.base.BaseListActivity;
import com.android.speaking.bean.OfficialMessageBean;
import com.android.speaking.mine.adapter.OfficialMsgListAdapter;
import com.android.speaking.mine.presenter.OfficialMsgListContract;
import com.android.speaking.mine.presenter.OfficialMsgListModel;
import com.android.speaking.mine.presenter.OfficialMsgListPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class OfficialMsgListActivity extends BaseListActivity<OfficialMsgListContract.Presenter> implements OfficialMsgListContract.View {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("请说课代表");
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new OfficialMsgListAdapter();
    }

    @Override
    protected void getData(int page) {
        mPresenter.getOfficialMsgList(page);
    }

    @Override
    protected OfficialMsgListContract.Presenter createPresenter() {
        return new OfficialMsgListPresenter(this, new OfficialMsgListModel());
    }

    @Override
    public void setMsgList(List<OfficialMessageBean> dataList, int currentPage, boolean isNothing) {
        // The list, the page number and the isNothing flag are passed to setData unchanged, so
        // this screen does no paging or filtering of its own.
        setData(dataList, currentPage, isNothing);
    }
}
