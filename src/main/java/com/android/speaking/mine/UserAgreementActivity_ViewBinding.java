/*
 * Holds the target activity from binding until unbind. With no click handlers, unbinding only
 * clears the one field. Setting the target to null marks the bindings as cleared, so a second
 * unbind throws.
 */
package com.android.speaking.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.speaking.R;

/**
 * Binds tvContent for UserAgreementActivity and releases it again in unbind.
 */
public class UserAgreementActivity_ViewBinding implements Unbinder {
  private UserAgreementActivity target;

  public UserAgreementActivity_ViewBinding(UserAgreementActivity target) {
    // Without a source, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public UserAgreementActivity_ViewBinding(UserAgreementActivity target, View source) {
    this.target = target;

    // A missing or differently typed tv_content fails here at bind time rather than later, when
    // the field is used.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    UserAgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
