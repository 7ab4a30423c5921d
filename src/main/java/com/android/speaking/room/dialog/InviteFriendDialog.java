/*
 * Bottom-sheet list of friends who can be invited for a theme. Construction wires an
 * InviteFriendAdapter into the RecyclerView and asks the presenter for the list, which arrives
 * through setInviteList. Tapping a row's invite button sends an invite for that friend and the
 * stored theme. On success the dialog shows a toast, broadcasts the returned ChatBean and closes.
 */
package com.android.speaking.room.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.speaking.R;
import com.android.speaking.bean.ChatBean;
import com.android.speaking.bean.FriendBean;
import com.android.speaking.constant.AppConstant;
import com.android.speaking.room.adapter.InviteFriendAdapter;
import com.android.speaking.room.presenter.InviteFriendContract;
import com.android.speaking.room.presenter.InviteFriendModel;
import com.android.speaking.room.presenter.InviteFriendPresenter;
import com.android.speaking.view.BaseBottomSheetDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UiMessageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.List;

public class InviteFriendDialog extends BaseBottomSheetDialog<InviteFriendContract.Presenter> implements InviteFriendContract.View, OnItemChildClickListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private InviteFriendAdapter mAdapter;
    /**
     * Theme id from the constructor, reused for every invite sent from this dialog.
     */
    private int mThemeId;


    public InviteFriendDialog(Context context, int themeId) {
        super(context);
        mThemeId = themeId;
        mAdapter = new InviteFriendAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);
        // The adapter registers bt_invite as a child-click view, so invite taps arrive here, while
        // row taps open a profile inside the adapter.
        mAdapter.setOnItemChildClickListener(this);

        // Requested after the adapter is attached, so setInviteList has an adapter to fill.
        mPresenter.getInviteList(themeId);
    }

    @Override
    protected InviteFriendContract.Presenter createPresenter() {
        return new InviteFriendPresenter(this, new InviteFriendModel());
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_invite_friend;
    }

    @Override
    protected int getPeekHeight() {
        return R.dimen.dp338;
    }

    @OnClick(R.id.bt_cancel)
    public void onViewClicked() {
        dismiss();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Sends the tapped row's friend_uid together with the stored theme id.
        FriendBean bean = mAdapter.getItem(position);
        mPresenter.sendInvite(bean.getFriend_uid(), mThemeId);
    }

    @Override
    public void setInviteList(List<FriendBean> list) {
        // setList replaces any rows already shown.
        mAdapter.setList(list);
    }

    @Override
    public void sendInviteSuccess(ChatBean chatBean) {
        ToastUtils.showShort("已发送邀请");
        // SEND_PRACTICE_INVITE_SUCCESS carries the returned ChatBean to other listeners before the
        // dialog closes.
        UiMessageUtils.getInstance().send(AppConstant.SEND_PRACTICE_INVITE_SUCCESS, chatBean);
        dismiss();
    }
}
