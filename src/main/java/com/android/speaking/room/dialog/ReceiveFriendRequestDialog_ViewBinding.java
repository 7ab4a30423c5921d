/*
 * Connects ReceiveFriendRequestDialog to its layout. The constructor looks up six display views by
 * id and assigns them to the dialog's fields, then attaches debounced click listeners so the
 * close, cancel and confirm views all call onViewClicked. The three clickable views are kept in
 * fields so unbind can detach their listeners and drop every reference, after which this binding
 * cannot be reused.
 */
package com.android.speaking.room.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.speaking.R;

public class ReceiveFriendRequestDialog_ViewBinding implements Unbinder {
  private ReceiveFriendRequestDialog target;

  private View viewIvClose;

  private View viewBtDialogCancel;

  private View viewBtDialogConfirm;

  public ReceiveFriendRequestDialog_ViewBinding(final ReceiveFriendRequestDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // type, so a layout change breaks here at bind time rather than later.
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'ivGender'", ImageView.class);
    target.tvAbilityLevel = Utils.findRequiredViewAsType(source, R.id.tv_ability_level, "field 'tvAbilityLevel'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewIvClose = view;
    // The debouncing listener ignores repeated taps that arrive before its reset runs, so a quick
    // double tap does not send the same decision twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_dialog_cancel, "method 'onViewClicked'");
    viewBtDialogCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_dialog_confirm, "method 'onViewClicked'");
    viewBtDialogConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReceiveFriendRequestDialog target = this.target;
    // A second unbind call fails here, because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
    target.ivHeader = null;
    target.tvUserName = null;
    target.ivGender = null;
    target.tvAbilityLevel = null;
    target.tvTag = null;

    // Listeners are removed so the views no longer reach the dialog through the anonymous listener
    // classes.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewBtDialogCancel.setOnClickListener(null);
    viewBtDialogCancel = null;
    viewBtDialogConfirm.setOnClickListener(null);
    viewBtDialogConfirm = null;
  }
}
