/*
 * Connects SearchFriendActivity's etSearch and btConfirm fields to their layout views and routes
 * confirm-button clicks to onViewClicked. unbind nulls both fields and detaches the click
 * listener, and after that the binder cannot be reused.
 */
package com.android.speaking.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.speaking.R;

public class SearchFriendActivity_ViewBinding implements Unbinder {
  private SearchFriendActivity target;

  /**
   * The button is kept here so that unbind can remove its click listener after the target fields
   * are cleared.
   */
  private View btConfirmView;

  public SearchFriendActivity_ViewBinding(SearchFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchFriendActivity_ViewBinding(final SearchFriendActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // A single lookup serves both the field assignment and the click wiring. The description
    // string names both so that an error about a missing view is clear.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    btConfirmView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so one tap
    // normally starts only one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SearchFriendActivity target = this.target;
    // A second unbind call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.btConfirm = null;

    // Clearing the listener drops the anonymous class's reference to the activity, so the view no
    // longer keeps it reachable.
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
  }
}
