/*
 * Bottom-sheet dialog laid out from dialog_add_friend, with user profile views bound through
 * ButterKnife and its confirm and cancel buttons routed to one click handler.
 */
package com.android.speaking.room.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.speaking.R;
import com.android.speaking.view.BaseBottomSheetDialog;

public class AddFriendDialog extends BaseBottomSheetDialog {

    /**
     * These fields are assigned by the binding class and set back to null by its unbind, so they
     * must not be used after that.
     */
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
    @BindView(R.id.tv_total_hours)
    TextView tvTotalHours;
    @BindView(R.id.tv_leave_count)
    TextView tvLeaveCount;
    @BindView(R.id.tv_like_number)
    TextView tvLikeNumber;
    @BindView(R.id.bt_dialog_confirm)
    Button btDialogConfirm;

    public AddFriendDialog(Context context) {
        super(context);
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_add_friend;
    }

    @Override
    protected int getPeekHeight() {
        // Returns a dimension resource id, not a pixel count.
        return R.dimen.dp307;
    }

    /**
     * One handler serves both buttons, and the view id chooses the branch.
     */
    @OnClick({R.id.bt_dialog_confirm, R.id.bt_dialog_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_dialog_confirm:
                break;
            case R.id.bt_dialog_cancel:
                break;
        }
    }
}
