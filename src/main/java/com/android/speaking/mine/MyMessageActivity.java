/*
 * Paged list of the user's messages built on BaseListActivity. getData passes the requested page
 * to the presenter, and the presenter's setMyMessageList result goes straight to the base setData
 * with its page and isNothing flag. MyMessageAdapter draws the rows; this screen only adds its
 * title.
 */
package com.android.speaking.mine;

import android.os.Bundle;

import com.android.speaking.base.BaseListActivity;
import com.android.speaking.bean.MyMessageItemBean;
import com.android.speaking.mine.adapter.MyMessageAdapter;
import com.android.speaking.mine.presenter.MyMessageContract;
import com.android.speaking.mine.presenter.MyMessageModel;
import com.android.speaking.mine.presenter.MyMessagePresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class MyMessageActivity extends BaseListActivity<MyMessageContract.Presenter>
        implements MyMessageContract.View {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setActivityTitle("我的消息");

    }

    @Override
    protected MyMessageContract.Presenter createPresenter() {
        return new MyMessagePresenter(this,new MyMessageModel());
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new MyMessageAdapter();
    }

    @Override
    protected void getData(int page) {
        // The page comes from the base class and is passed through unchanged, so each call loads
        // only that page.
        mPresenter.getMyMessageList(page);
    }


    @Override
    public void setMyMessageList(List<MyMessageItemBean> myMessageItemBeanList, int page, boolean isNothing) {
        setData(myMessageItemBeanList, page, isNothing);
    }


}
