/*
 * Shows the matched partner's profile in a bottom sheet that can't be cancelled, and asks the user
 * to accept or refuse before a countdown runs out. The constructor fills the views from the match
 * bean. show() starts a one-second RxTimerUtil interval that drives the progress bar, and the
 * click handler passes the match id to MatchManager's confirm or refuse call. The result comes
 * back through onConfirmSuccess, which switches to a waiting state, or onRefuseSuccess, which
 * stops the timer and closes the sheet. If neither ends the wait, the timer dismisses the dialog
 * and reports a timeout; detaching from the window also cancels the timer.
 */
package com.android.speaking.room.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.speaking.R;
import com.android.speaking.bean.SocketMatchSuccessBean;
import com.android.speaking.bean.UserInfoBean;
import com.android.speaking.room.MatchManager;
import com.android.speaking.utils.GlideUtils;
import com.android.speaking.utils.RxTimerUtil;
import com.android.speaking.view.BaseBottomSheetDialog;
import com.android.speaking.view.DrawableTextView;

public class MatchingSuccessDialog extends BaseBottomSheetDialog {

    @BindView(R.id.tv_success_title)
    DrawableTextView tvSuccessTitle;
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
    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    @BindView(R.id.group_confirm)
    Group groupConfirm;
    @BindView(R.id.bt_dialog_wait_confirm)
    Button btDialogWaitConfirm;
    /**
     * Kept for the dialog's lifetime; its match id goes with every confirm, refuse and timeout
     * call and is returned by getMatchId.
     */
    private SocketMatchSuccessBean mMatchBean;

    public MatchingSuccessDialog(@NonNull Context context, SocketMatchSuccessBean bean) {
        super(context);
        // Back presses and outside taps are disabled, so the user can't just close it; it still
        // closes on timeout, on onRefuseSuccess or when dismiss() is called from outside.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        mMatchBean = bean;
        // The bean and its user info must be non-null. The views are used right after
        // super(context), so they have to be bound by then.
        UserInfoBean userInfo = mMatchBean.getUser_info();
        GlideUtils.loadCircleImage(getContext(), userInfo.getImage(), ivHeader);
        tvUserName.setText(userInfo.getNickname());
        // Only gender 1 puts the icon in its selected state; any other value shows the unselected
        // state.
        ivGender.setSelected(userInfo.getGender() == 1);
        tvAbilityLevel.setText(userInfo.getFormatLevel());
        tvTag.setText(userInfo.getRank_name());
        // Formatting with %s turns each count into a String, so setText always gets text rather
        // than an int, which would be taken as a resource id.
        tvLeaveCount.setText(String.format("%s", userInfo.getJump_num()));
        tvLikeNumber.setText(String.format("%s", userInfo.getPraise_num()));
        tvTotalHours.setText(String.format("%s", userInfo.getTotal_minutes()));
    }

    @Override
    public void show() {
        super.show();
        // The countdown starts only once the dialog is shown, so a dialog that is built but never
        // shown never times out.
        startCountDown();
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_matching_success;
    }

    @Override
    protected int getPeekHeight() {
        // Returns a dimension resource id, not a pixel value.
        return R.dimen.dp416;
    }

    @OnClick({R.id.bt_dialog_cancel, R.id.bt_dialog_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_dialog_cancel:
                // Only sends the refusal; the dialog stays open until onRefuseSuccess is called.
                MatchManager.getInstance().refuseMatch(mMatchBean.getMatch_id());
                break;
            case R.id.bt_dialog_confirm:
                // Only sends the confirmation; onConfirmSuccess is the method that switches the
                // dialog to the waiting state.
                MatchManager.getInstance().confirmMatch(mMatchBean.getMatch_id());
                break;
            default:
                break;
        }
    }

    private void startCountDown() {
        // Cancels first so that calling show() again doesn't leave two intervals running; cancel
        // is called on RxTimerUtil itself, not on a handle owned by this dialog.
        RxTimerUtil.cancel();
        RxTimerUtil.interval(0, 1000, number -> {
            // Each tick sets the progress to the tick count; for example, tick 5 gives progress 5.
            pbProgress.setProgress((int) number);
            // The first tick above 10, for example 11, ends the wait. cancel runs before dismiss
            // so no further tick fires, and matchTimeOver reports the id after the sheet is gone.
            if (number > 10) {
                RxTimerUtil.cancel();
                dismiss();
                MatchManager.getInstance().matchTimeOver(mMatchBean.getMatch_id());
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the interval when the window goes away, so a later tick can't dismiss the dialog
        // or report a timeout for a dialog that is no longer shown.
        RxTimerUtil.cancel();
    }

    /**
     * Hides the confirm/cancel group, shows the waiting button, then swaps the title text and top
     * icon; the countdown keeps running through this state.
     */
    public void onConfirmSuccess() {
        groupConfirm.setVisibility(View.GONE);
        btDialogWaitConfirm.setVisibility(View.VISIBLE);
        tvSuccessTitle.setText("等待对方确定");
        Resources resources = mContext.getResources();
        Drawable topDrawable = resources.getDrawable(R.drawable.ic_wait_other_confirm);
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to a 44dp
        // square first; without this the icon would have no size set.
        topDrawable.setBounds(0, 0, resources.getDimensionPixelSize(R.dimen.dp44), resources.getDimensionPixelSize(R.dimen.dp44));
        tvSuccessTitle.setCompoundDrawables(null, topDrawable, null, null);
        tvPrompt.setText("10s内对方无应答则自动取消");
    }

    public int getMatchId() {
        return mMatchBean.getMatch_id();
    }

    public void onRefuseSuccess() {
        // Cancel comes before dismiss so the timer can't call matchTimeOver for a match that was
        // already refused.
        RxTimerUtil.cancel();
        dismiss();
    }
}
