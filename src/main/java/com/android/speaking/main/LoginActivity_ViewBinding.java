/*
 * Wires LoginActivity's views. It looks up tvAgreement and the two login buttons under a root view
 * and sends both buttons' clicks to onViewClicked. DebouncingOnClickListener drops rapid repeat
 * taps. The one-argument constructor uses the window's decor view as the root. unbind clears every
 * listener and reference and may run only once; a second call throws IllegalStateException.
 */
package com.android.speaking.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.speaking.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The button views are kept only so unbind can remove their listeners.
   */
  private View btPhoneLoginView;

  private View btQqLoginView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if the id is not in the layout; the quoted text names the
    // field or method in that error.
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_phone_login, "method 'onViewClicked'");
    btPhoneLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_qq_login, "method 'onViewClicked'");
    btQqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind hit the IllegalStateException above.
    this.target = null;

    target.tvAgreement = null;

    btPhoneLoginView.setOnClickListener(null);
    btPhoneLoginView = null;
    btQqLoginView.setOnClickListener(null);
    btQqLoginView = null;
  }
}
