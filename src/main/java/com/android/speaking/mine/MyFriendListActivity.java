/*
 * Friend list screen on top of BaseListActivity. The base class asks getData for rows, which makes
 * one presenter call, and the presenter delivers them to setFriendList, which hands them to the
 * base setData. A header row opens the friend requests screen, and the options menu opens friend
 * search. A child-view tap on a row asks the presenter to delete that friend; deleteFriendSuccess
 * then removes the row and shows a toast.
 */
package com.android.speaking.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.android.speaking.R;
import com.android.speaking.base.BaseListActivity;
import com.android.speaking.bean.FriendBean;
import com.android.speaking.mine.adapter.MyFriendListAdapter;
import com.android.speaking.mine.presenter.MyFriendListContract;
import com.android.speaking.mine.presenter.MyFriendListModel;
import com.android.speaking.mine.presenter.MyFriendListPresenter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.List;

public class MyFriendListActivity extends BaseListActivity<MyFriendListContract.Presenter>
        implements MyFriendListContract.View, OnItemChildClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setActivityTitle("我的好友");

    }

    @Override
    protected MyFriendListContract.Presenter createPresenter() {
        return new MyFriendListPresenter(this,new MyFriendListModel());
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_friend,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, whatever its id, opens the search screen before the base handling runs.
        ActivityUtils.startActivity(SearchFriendActivity.class);
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected View generateHeaderView() {

        // Inflated without a parent, so layout_ attributes on the header's root element are not
        // applied.
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_my_friend_header,null);

        headerView.setOnClickListener(v -> {
            ActivityUtils.startActivity(NewFriendListActivity.class);
        });

        return headerView;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        MyFriendListAdapter adapter = new MyFriendListAdapter();
        adapter.setOnItemChildClickListener(this);
        return adapter;
    }

    @Override
    protected void getData(int page) {
        // The page number is not passed on; the whole friend list is requested on every load.
        mPresenter.getFriendList();
    }


    @Override
    protected boolean isAdapterEmpty() {
        return true;
    }

    @Override
    public void setFriendList(List<FriendBean> friendBeanList, int page, boolean isNothing) {
        setData(friendBeanList, page, isNothing);
    }

    @Override
    public void deleteFriendSuccess(FriendBean friendBean) {
        // The row is removed by matching the given bean; onItemChildClick sends the adapter's own
        // item, so passing that same object back removes that row.
        mAdapter.remove(friendBean);
        ToastUtils.showShort("删除成功");
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Every child click on a row is treated as a delete, whichever child view was tapped.
        mPresenter.deleteFriend((FriendBean) mAdapter.getItem(position));
    }
}
