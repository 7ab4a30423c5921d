/*
 * Butter Knife binding for TitleLevelDialog: it stores the recycler view in the dialog's field and
 * sends clicks on the confirm button to the dialog's no-argument onViewClicked. unbind clears the
 * field and the listener, and it can run only once.
 */
package com.android.speaking.mine.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.speaking.R;

public class TitleLevelDialog_ViewBinding implements Unbinder {
  private TitleLevelDialog target;

  private View confirmView;

  public TitleLevelDialog_ViewBinding(TitleLevelDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public TitleLevelDialog_ViewBinding(final TitleLevelDialog target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // Bound for its click only; there is no field, so the view is kept in confirmView for unbind.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls onViewClicked with no arguments because the dialog's handler takes no View.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TitleLevelDialog target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
