/*
 * Binds PracticeReportDialog's nine display fields to views found under a root view, in the
 * ButterKnife binding style. It also routes the close, again and random-match buttons to the
 * single onViewClicked handler, which switches on the clicked view's id. unbind nulls the fields,
 * removes the three listeners and throws if it is called again.
 */
package com.android.speaking.room.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.speaking.R;
import com.android.speaking.view.DrawableTextView;

public class PracticeReportDialog_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; the null check in unbind depends on this.
     */
    private PracticeReportDialog target;

    /**
     * Each button is kept so its listener can be removed in unbind.
     */
    private View ivCloseView;
    private View btOnceAgainView;
    private View btRandomMatchingView;

    @UiThread
    public PracticeReportDialog_ViewBinding(PracticeReportDialog target) {
        // Finds views under the window's decor view, so the layout must already be attached to the
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PracticeReportDialog_ViewBinding(final PracticeReportDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view isn't of the stated class, and the
        // quoted text names the field in the error.
        target.tvMyHours = Utils.findRequiredViewAsType(source, R.id.tv_my_hours, "field 'tvMyHours'", TextView.class);
        target.tvAverageHours = Utils.findRequiredViewAsType(source, R.id.tv_average_hours, "field 'tvAverageHours'", TextView.class);
        target.tvTotalHours = Utils.findRequiredViewAsType(source, R.id.tv_total_hours, "field 'tvTotalHours'", TextView.class);
        target.tvHoursRanking = Utils.findRequiredViewAsType(source, R.id.tv_hours_ranking, "field 'tvHoursRanking'", TextView.class);
        target.tvGapWithBefore = Utils.findRequiredViewAsType(source, R.id.tv_gap_with_before, "field 'tvGapWithBefore'", TextView.class);
        target.tvUpgradeExperience = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_experience, "field 'tvUpgradeExperience'", TextView.class);
        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
        target.tvMyLevel = Utils.findRequiredViewAsType(source, R.id.tv_my_level, "field 'tvMyLevel'", DrawableTextView.class);
        target.tvNextLevel = Utils.findRequiredViewAsType(source, R.id.tv_next_level, "field 'tvNextLevel'", DrawableTextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        ivCloseView = view;
        // All three buttons share one handler; the debounced listener drops quick repeat taps, so
        // onOnceAgain or onRandomMatch isn't fired twice by one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_once_again, "method 'onViewClicked'");
        btOnceAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_random_matching, "method 'onViewClicked'");
        btRandomMatchingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PracticeReportDialog target = this.target;
        // Calling unbind twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the dialog's view fields are null, so touching them afterward gets a
        // NullPointerException.
        target.tvMyHours = null;
        target.tvAverageHours = null;
        target.tvTotalHours = null;
        target.tvHoursRanking = null;
        target.tvGapWithBefore = null;
        target.tvUpgradeExperience = null;
        target.pbProgress = null;
        target.tvMyLevel = null;
        target.tvNextLevel = null;

        // Removing the listeners releases the anonymous listener objects, which hold the dialog as
        // target.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        btOnceAgainView.setOnClickListener(null);
        btOnceAgainView = null;
        btRandomMatchingView.setOnClickListener(null);
        btRandomMatchingView = null;
    }
}
