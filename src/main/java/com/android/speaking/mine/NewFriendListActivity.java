/*
 * Paged list of incoming friend requests. getData passes the page to the presenter, which returns
 * rows through setFriendApplyList to the base setData. A tap on a row's child view sends the
 * request id with an accept or reject status to the presenter. onProcessFriendApplyResult then has
 * the adapter update the matching row in place rather than reloading the list.
 */
package com.android.speaking.mine;

import android.os.Bundle;
import android.view.View;

import com.android.speaking.R;
import com.android.speaking.base.BaseListActivity;
import com.android.speaking.bean.FriendApplyItemBean;
import com.android.speaking.mine.adapter.NewFriendListAdapter;
import com.android.speaking.mine.presenter.NewFriendListContract;
import com.android.speaking.mine.presenter.NewFriendListModel;
import com.android.speaking.mine.presenter.NewFriendListPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.List;

public class NewFriendListActivity extends BaseListActivity<NewFriendListContract.Presenter>
        implements NewFriendListContract.View, OnItemChildClickListener {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setActivityTitle("新的好友");

    }

    @Override
    protected NewFriendListContract.Presenter createPresenter() {
        return new NewFriendListPresenter(this,new NewFriendListModel());
    }

    @Override
    protected BaseQuickAdapter getAdapter() {

        NewFriendListAdapter adapter = new NewFriendListAdapter();
        adapter.setOnItemChildClickListener(this);
        return adapter;
    }

    @Override
    protected void getData(int page) {

        mPresenter.getFriendApplyList(page);
    }


    @Override
    public void setFriendApplyList(List<FriendApplyItemBean> newList, int page, boolean isNothing) {
        setData(newList, page, isNothing);
    }

    @Override
    public void onProcessFriendApplyResult(int applyId, int status) {

        // The cast holds because getAdapter builds a NewFriendListAdapter.
        NewFriendListAdapter adapter = (NewFriendListAdapter) mAdapter;
        adapter.updateItem(applyId,status);

    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // Only tv_agree maps to 1; any other child view, such as a reject button, maps to 2.
        int status = view.getId() == R.id.tv_agree ? 1 : 2;

        FriendApplyItemBean item = (FriendApplyItemBean) adapter.getItem(position);
        // Only the request id and status are sent; the row is updated later through
        // onProcessFriendApplyResult with the id the presenter reports.
        mPresenter.processFriendApply(item.getId(),status);

    }
}
