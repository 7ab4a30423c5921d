/*
 * Connects an AddFriendDialog to its layout. The constructor looks up each view by id, casts it,
 * assigns the dialog's field and hooks both buttons to onViewClicked. unbind reverses this by
 * clearing the fields and listeners, and it may run only once per instance.
 */
package com.android.speaking.room.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.speaking.R;

public class AddFriendDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private AddFriendDialog target;

  /**
   * Kept so unbind can remove the confirm button's listener.
   */
  private View btDialogConfirmView;

  /**
   * The cancel button has no field on the dialog, so this is the only reference unbind can use to
   * reach it.
   */
  private View btDialogCancelView;

  public AddFriendDialog_ViewBinding(AddFriendDialog target) {
    // Searches from the dialog window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddFriendDialog_ViewBinding(final AddFriendDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has another type, and the quoted text names the
    // field in that error.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'ivGender'", ImageView.class);
    target.tvAbilityLevel = Utils.findRequiredViewAsType(source, R.id.tv_ability_level, "field 'tvAbilityLevel'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvTotalHours = Utils.findRequiredViewAsType(source, R.id.tv_total_hours, "field 'tvTotalHours'", TextView.class);
    target.tvLeaveCount = Utils.findRequiredViewAsType(source, R.id.tv_leave_count, "field 'tvLeaveCount'", TextView.class);
    target.tvLikeNumber = Utils.findRequiredViewAsType(source, R.id.tv_like_number, "field 'tvLikeNumber'", TextView.class);
    // The confirm button both fills a field and takes a click handler, so it is found once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.bt_dialog_confirm, "field 'btDialogConfirm' and method 'onViewClicked'");
    target.btDialogConfirm = Utils.castView(view, R.id.bt_dialog_confirm, "field 'btDialogConfirm'", Button.class);
    btDialogConfirmView = view;
    // Ignores further taps until the main thread has handled the first, then forwards the tapped
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_dialog_cancel, "method 'onViewClicked'");
    btDialogCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddFriendDialog target = this.target;
    // A repeated call fails here before it touches any already cleared reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvUserName = null;
    target.ivGender = null;
    target.tvAbilityLevel = null;
    target.tvTag = null;
    target.tvTotalHours = null;
    target.tvLeaveCount = null;
    target.tvLikeNumber = null;
    target.btDialogConfirm = null;

    btDialogConfirmView.setOnClickListener(null);
    btDialogConfirmView = null;
    btDialogCancelView.setOnClickListener(null);
    btDialogCancelView = null;
  }
}
