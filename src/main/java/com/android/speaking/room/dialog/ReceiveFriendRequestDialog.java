/*
 * Shows an incoming friend application as a dialog and lets the user agree to it, reject it, or
 * just close it. The constructor copies the applicant's profile into the bound views and keeps
 * only the apply id. The two answer buttons hand that id and a decision code to the presenter,
 * then dismiss the dialog. The presenter later reports back through onProcessFriendApplyResult,
 * which only raises a short toast.
 */
package com.android.speaking.room.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.speaking.R;
import com.android.speaking.bean.SocketFriendApplyBean;
import com.android.speaking.bean.UserInfoBean;
import com.android.speaking.room.presenter.FriendRequestContract;
import com.android.speaking.room.presenter.FriendRequestModel;
import com.android.speaking.room.presenter.FriendRequestPresenter;
import com.android.speaking.utils.GlideUtils;
import com.android.speaking.view.BaseCustomDialog;
import com.blankj.utilcode.util.ToastUtils;

public class ReceiveFriendRequestDialog extends BaseCustomDialog<FriendRequestContract.Presenter> implements FriendRequestContract.View {

    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.iv_gender)
    ImageView ivGender;
    @BindView(R.id.tv_ability_level)
    TextView tvAbilityLevel;
    @BindView(R.id.tv_tag)
    TextView tvTag;

    /**
     * Apply id taken from the socket message; it is the only part of the bean kept after
     * construction, and both answer buttons send it.
     */
    private int mApplyId;


    public ReceiveFriendRequestDialog(Context context, SocketFriendApplyBean bean) {
        // The view fields are used right after this call, so they must already be bound once the
        // base constructor returns, or the lines below throw a NullPointerException.
        super(context);
        mApplyId = bean.getApply_id();

        UserInfoBean userInfoBean = bean.getUser_info();

        GlideUtils.loadCircleImage(context, userInfoBean.getImage(), ivHeader);
        tvUserName.setText(userInfoBean.getNickname());
        // Only gender 1 marks the icon as selected; any other value, for example 0 or 2, leaves it
        // unselected.
        ivGender.setSelected(userInfoBean.getGender() == 1);
        tvAbilityLevel.setText(userInfoBean.getFormatLevel());
        tvTag.setText(userInfoBean.getRank_name());
    }

    @Override
    protected FriendRequestContract.Presenter createPresenter() {
        return new FriendRequestPresenter(this, new FriendRequestModel());
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_receive_friend_request;
    }

    @OnClick({R.id.iv_close, R.id.bt_dialog_cancel, R.id.bt_dialog_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Closing sends nothing to the presenter, so the application stays unanswered.
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.bt_dialog_cancel:
                // 2 = reject
                mPresenter.processFriendApply(mApplyId, 2);
                // The dialog is dismissed without waiting for the request, so the result toast
                // appears after the dialog is gone.
                dismiss();
                break;
            case R.id.bt_dialog_confirm:
                // 1 = agree
                mPresenter.processFriendApply(mApplyId, 1);
                dismiss();
                break;
        }
    }

    @Override
    public void onProcessFriendApplyResult(int applyId, int type) {
        // Only type 1 gets the agreed message. Every other type gets the rejected one.
        ToastUtils.showShort(type == 1 ? "已同意" : "已拒绝");
    }
}
