/*
 * Butter Knife binding for MatchThemeDialog. It finds the random, friend and cancel buttons in the
 * dialog's view and sends their clicks through debouncing listeners to onViewClicked. The dialog
 * has no bound fields, so only the listener views are kept. unbind removes those listeners and
 * throws on a second call.
 */
package com.android.speaking.home;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.speaking.R;

public class MatchThemeDialog_ViewBinding implements Unbinder {
  private MatchThemeDialog target;

  /**
   * Held only so unbind can clear their listeners.
   */
  private View btRandomMatchingView;
  private View btFriendMatchingView;
  private View btnCancelView;

  @UiThread
  public MatchThemeDialog_ViewBinding(MatchThemeDialog target) {
    // Binds against the window's decor view, so the dialog's layout must already be set. Otherwise
    // the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchThemeDialog_ViewBinding(final MatchThemeDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a layout without the id throws instead of leaving a button
    // unbound.
    view = Utils.findRequiredView(source, R.id.bt_random_matching, "method 'onViewClicked'");
    btRandomMatchingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_friend_matching, "method 'onViewClicked'");
    btFriendMatchingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target first makes a repeat unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btRandomMatchingView.setOnClickListener(null);
    btRandomMatchingView = null;
    btFriendMatchingView.setOnClickListener(null);
    btFriendMatchingView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
