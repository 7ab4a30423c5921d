/*
 * Lists the user's notes in a paged bottom sheet with pull-to-refresh and create, edit and delete
 * actions. The dialog acts as the view for a NotesListPresenter: refresh and load-more ask the
 * presenter for a page, and the presenter answers through setNotesList and onDeleteSuccess. mPage
 * records the last page that actually added items, so it moves forward only when data arrives.
 * Creating or editing a note opens CreateNotesDialog with a callback that reloads page one or
 * redraws the list.
 */
package com.android.speaking.room.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.speaking.R;
import com.android.speaking.bean.NotesBean;
import com.android.speaking.room.adapter.NotesListAdapter;
import com.android.speaking.room.presenter.NotesListContract;
import com.android.speaking.room.presenter.NotesListModel;
import com.android.speaking.room.presenter.NotesListPresenter;
import com.android.speaking.view.BaseBottomSheetDialog;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class NotesListDialog extends BaseBottomSheetDialog<NotesListContract.Presenter>
        implements NotesListContract.View, OnRefreshLoadMoreListener,
        OnItemChildClickListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Last page whose items are shown; load-more always requests mPage + 1.
     */
    private int mPage = 1;
    private NotesListAdapter mAdapter = new NotesListAdapter();


    public NotesListDialog(@NonNull Context context) {
        super(context);
        // The views are used right after super(context), so they must be bound by then.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected NotesListContract.Presenter createPresenter() {
        return new NotesListPresenter(this, new NotesListModel());
    }

    @Override
    public void show() {
        super.show();
        // The refresh layout argument isn't read, so null is passed here to load page 1 each time
        // the dialog is shown.
        onRefresh(null);
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_notes_list;
    }

    @Override
    protected int getPeekHeight() {
        return R.dimen.dp525;
    }

    @OnClick({R.id.bt_cancel, R.id.bt_create})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_cancel:
                cancel();
                break;
            case R.id.bt_create:
                // Unlike the edit path, this passes no note; when it finishes, the list reloads
                // from page 1.
                new CreateNotesDialog(mContext, null, () -> onRefresh(null)).show();
                break;
        }
    }


    @Override
    public void setNotesList(List<NotesBean> list, int page, boolean noMore) {
        // Page 1 replaces the list and resets mPage; a null list keeps the current items but still
        // ends the refresh. Any other page appends, and an empty or null result leaves mPage as it
        // is, so the next load-more asks for the same page again. Example: with mPage at 2, page 3
        // returns 5 items and mPage becomes 3.
        if (page == 1) {
            if (list != null) {
                mPage = 1;
                mAdapter.setList(list);
            }
            // A delay of 0 and success true end the spinner at once; noMore tells the layout
            // whether more loading is allowed.
            mSmartRefreshLayout.finishRefresh(0, true, noMore);
        } else {
            if (!ObjectUtils.isEmpty(list)) {
                mPage++;
                mAdapter.addData(list);
            }
            mSmartRefreshLayout.finishLoadMore(0, true, noMore);
        }
    }

    @Override
    public void onDeleteSuccess(NotesBean item) {
        // The row is removed only here, after the presenter's callback, not when delete is tapped.
        mAdapter.remove(item);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getNotesList(mPage + 1);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getNotesList(1);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        switch (view.getId()) {
            case R.id.cl_item:
                // Editing passes the existing bean, so the callback only redraws the list rather
                // than reloading it from the server.
                new CreateNotesDialog(mContext, mAdapter.getItem(position), () -> mAdapter.notifyDataSetChanged()).show();
                break;
            case R.id.fl_delete:
                mPresenter.deleteNotes(mAdapter.getItem(position));
                break;
        }
    }
}
