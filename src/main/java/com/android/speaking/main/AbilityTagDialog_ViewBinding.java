/*
 * Connects AbilityTagDialog to its views. The three description text views are looked up and
 * assigned. The confirm button gets a click listener that calls the dialog's onViewClicked, which
 * dismisses it. unbind clears these fields, detaches the listener and throws if called a second
 * time.
 */
package com.android.speaking.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.speaking.R;

public class AbilityTagDialog_ViewBinding implements Unbinder {
  private AbilityTagDialog target;

  private View btDialogConfirmView;

  public AbilityTagDialog_ViewBinding(AbilityTagDialog target) {
    // Searches from the dialog window's decor view, so the dialog content must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public AbilityTagDialog_ViewBinding(final AbilityTagDialog target, View source) {
    this.target = target;

    View view;
    target.tvPrimaryDesc = Utils.findRequiredViewAsType(source, R.id.tv_primary_desc, "field 'tvPrimaryDesc'", TextView.class);
    target.tvMiddleDesc = Utils.findRequiredViewAsType(source, R.id.tv_middle_desc, "field 'tvMiddleDesc'", TextView.class);
    target.tvSeniorDesc = Utils.findRequiredViewAsType(source, R.id.tv_senior_desc, "field 'tvSeniorDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_dialog_confirm, "method 'onViewClicked'");
    btDialogConfirmView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AbilityTagDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrimaryDesc = null;
    target.tvMiddleDesc = null;
    target.tvSeniorDesc = null;

    btDialogConfirmView.setOnClickListener(null);
    btDialogConfirmView = null;
  }
}
