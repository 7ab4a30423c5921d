/*
 * Assigns InviteFriendDialog's RecyclerView from the layout and routes taps on bt_cancel to
 * onViewClicked, which closes the dialog. unbind clears both and throws on a second call.
 */
package com.android.speaking.room.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.speaking.R;

public class InviteFriendDialog_ViewBinding implements Unbinder {
  private InviteFriendDialog target;

  /**
   * bt_cancel has no field on the dialog, so unbind can reach its listener only through this
   * reference.
   */
  private View btCancelView;

  public InviteFriendDialog_ViewBinding(InviteFriendDialog target) {
    // Searches from the dialog window's decor view, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public InviteFriendDialog_ViewBinding(final InviteFriendDialog target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onViewClicked'");
    btCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InviteFriendDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    btCancelView.setOnClickListener(null);
    btCancelView = null;
  }
}
