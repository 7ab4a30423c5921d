/*
 * Shows a practice report bottom sheet with minutes, averages, ranking, level progress and the
 * current and next level, all filled once from a ReportBean in the constructor. Each of its three
 * buttons closes the sheet. Two of them first notify the caller through PracticeReportCallBack,
 * which decides whether to practise again or start random matching.
 */
package com.android.speaking.room.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.speaking.R;
import com.android.speaking.bean.ReportBean;
import com.android.speaking.view.BaseBottomSheetDialog;
import com.android.speaking.view.DrawableTextView;

public class PracticeReportDialog extends BaseBottomSheetDialog {

    @BindView(R.id.tv_my_hours)
    TextView tvMyHours;
    @BindView(R.id.tv_average_hours)
    TextView tvAverageHours;
    @BindView(R.id.tv_total_hours)
    TextView tvTotalHours;
    @BindView(R.id.tv_hours_ranking)
    TextView tvHoursRanking;
    @BindView(R.id.tv_gap_with_before)
    TextView tvGapWithBefore;
    @BindView(R.id.tv_upgrade_experience)
    TextView tvUpgradeExperience;
    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;
    @BindView(R.id.tv_my_level)
    DrawableTextView tvMyLevel;
    @BindView(R.id.tv_next_level)
    DrawableTextView tvNextLevel;
    /**
     * Used by the again and random-match buttons, so it must be non-null for those to work.
     */
    private PracticeReportCallBack mCallback;

    public PracticeReportDialog(@NonNull Context context, ReportBean bean, PracticeReportCallBack callBack) {
        super(context);
        // These values go straight to setText without formatting, unlike the need_minutes line
        // below.
        tvMyHours.setText(bean.getMinutes());
        tvAverageHours.setText(bean.getAgv_minutes());
        tvTotalHours.setText(bean.getTotal_minutes());
        tvHoursRanking.setText(bean.getRank());
        tvGapWithBefore.setText(bean.getLeast());
        // Example: a need_minutes of 30 fills the %s slot with 30.
        tvUpgradeExperience.setText(String.format("离升级还差：%s分钟", bean.getNeed_minutes()));
        // The percent is passed unscaled, so it must be on the same scale as the bar's max.
        pbProgress.setProgress(bean.getPercent());
        tvMyLevel.setText(bean.getNow_rank_name());
        tvNextLevel.setText(bean.getNext_rank_name());
        mCallback = callBack;
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_practice_report;
    }

    @Override
    protected int getPeekHeight() {
        return R.dimen.dp403;
    }

    @OnClick({R.id.iv_close, R.id.bt_once_again, R.id.bt_random_matching})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.bt_once_again:
                // The callback runs before dismiss, so the caller acts while the sheet is still on
                // screen.
                mCallback.onOnceAgain();
                dismiss();
                break;
            case R.id.bt_random_matching:
                mCallback.onRandomMatch();
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Implemented by the caller; each method runs once per tap on its button, just before the
     * sheet closes.
     */
    public interface PracticeReportCallBack {
        void onOnceAgain();

        void onRandomMatch();
    }
}
