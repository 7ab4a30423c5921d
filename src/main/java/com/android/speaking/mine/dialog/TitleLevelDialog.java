/*
 * Shows a bottom sheet that lists title levels in a vertical RecyclerView. The constructor
 * attaches an empty adapter and then asks the presenter for the levels, and the presenter hands
 * the result back through setLevelList. The confirm button only closes the sheet.
 */
package com.android.speaking.mine.dialog;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.speaking.R;
import com.android.speaking.bean.TitleLevelBean;
import com.android.speaking.mine.adapter.TitleLevelAdapter;
import com.android.speaking.mine.presenter.TitleLevelContract;
import com.android.speaking.mine.presenter.TitleLevelModel;
import com.android.speaking.mine.presenter.TitleLevelPresenter;
import com.android.speaking.view.BaseBottomSheetDialog;

import java.util.List;

public class TitleLevelDialog extends BaseBottomSheetDialog<TitleLevelContract.Presenter> implements TitleLevelContract.View {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private TitleLevelAdapter mAdapter;

    public TitleLevelDialog(Context context) {
        super(context);
        // The layout manager and adapter are set before the request, so mAdapter is never null
        // when setLevelList runs.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new TitleLevelAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mPresenter.getLevelList();
    }

    @Override
    protected TitleLevelContract.Presenter createPresenter() {
        return new TitleLevelPresenter(this, new TitleLevelModel());
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_title_level;
    }

    @Override
    protected int getPeekHeight() {
        return R.dimen.dp500;
    }

    /**
     * Confirm saves nothing; it just closes the dialog.
     */
    @OnClick(R.id.bt_confirm)
    public void onViewClicked() {
        dismiss();
    }

    @Override
    public void setLevelList(List<TitleLevelBean> levelList) {
        // Passes the list it receives straight to the adapter.
        mAdapter.setList(levelList);
    }
}
