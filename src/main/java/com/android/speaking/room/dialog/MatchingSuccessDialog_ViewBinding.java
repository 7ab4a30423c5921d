/*
 * Connects MatchingSuccessDialog's annotated fields and its click handler to the views in its
 * layout, in the ButterKnife binding style. The constructor finds each field's view under a root
 * view and assigns it into the dialog. It then wires the cancel and confirm buttons to
 * onViewClicked through debounced listeners. unbind reverses all of this and may run only once per
 * binding.
 */
package com.android.speaking.room.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.speaking.R;
import com.android.speaking.view.DrawableTextView;

public class MatchingSuccessDialog_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and uses that to detect a second call.
     */
    private MatchingSuccessDialog target;

    /**
     * Kept so unbind can remove the click listeners it set.
     */
    private View btDialogCancelView;
    private View btDialogConfirmView;

    @UiThread
    public MatchingSuccessDialog_ViewBinding(MatchingSuccessDialog target) {
        // Uses the dialog window's decor view as the search root, so the content view must already
        // be set on the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MatchingSuccessDialog_ViewBinding(final MatchingSuccessDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id isn't found under source or the view isn't of the stated
        // type; the quoted text names the field in that error.
        target.tvSuccessTitle = Utils.findRequiredViewAsType(source, R.id.tv_success_title, "field 'tvSuccessTitle'", DrawableTextView.class);
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.ivGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'ivGender'", ImageView.class);
        target.tvAbilityLevel = Utils.findRequiredViewAsType(source, R.id.tv_ability_level, "field 'tvAbilityLevel'", TextView.class);
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
        target.tvTotalHours = Utils.findRequiredViewAsType(source, R.id.tv_total_hours, "field 'tvTotalHours'", TextView.class);
        target.tvLeaveCount = Utils.findRequiredViewAsType(source, R.id.tv_leave_count, "field 'tvLeaveCount'", TextView.class);
        target.tvLikeNumber = Utils.findRequiredViewAsType(source, R.id.tv_like_number, "field 'tvLikeNumber'", TextView.class);
        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
        target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
        target.groupConfirm = Utils.findRequiredViewAsType(source, R.id.group_confirm, "field 'groupConfirm'", Group.class);
        target.btDialogWaitConfirm = Utils.findRequiredViewAsType(source, R.id.bt_dialog_wait_confirm, "field 'btDialogWaitConfirm'", Button.class);
        // One local is reused for both buttons; each button is stored in its own field before its
        // listener is set.
        View view;
        view = Utils.findRequiredView(source, R.id.bt_dialog_cancel, "method 'onViewClicked'");
        btDialogCancelView = view;
        // DebouncingOnClickListener ignores clicks that come too soon after the previous one, so a
        // double tap can't send confirm or refuse twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_dialog_confirm, "method 'onViewClicked'");
        btDialogConfirmView = view;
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
        MatchingSuccessDialog target = this.target;
        // A second unbind fails fast instead of clearing a dialog that was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the dialog's references to the view tree; any code that uses
        // them afterward gets a NullPointerException.
        target.tvSuccessTitle = null;
        target.ivHeader = null;
        target.tvUserName = null;
        target.ivGender = null;
        target.tvAbilityLevel = null;
        target.tvTag = null;
        target.tvTotalHours = null;
        target.tvLeaveCount = null;
        target.tvLikeNumber = null;
        target.pbProgress = null;
        target.tvPrompt = null;
        target.groupConfirm = null;
        target.btDialogWaitConfirm = null;

        // Listeners are removed before the stored views are dropped, so the buttons no longer hold
        // the anonymous listeners that reference the dialog.
        btDialogCancelView.setOnClickListener(null);
        btDialogCancelView = null;
        btDialogConfirmView.setOnClickListener(null);
        btDialogConfirmView = null;
    }
}
