/*
 * Binds UpdateNicknameActivity's nickname field and routes bt_confirm clicks to onViewClicked. The
 * button gets no field; a reference to it is kept only so unbind can remove the listener. unbind
 * clears both once and throws if called again.
 */
package com.android.speaking.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.speaking.R;

public class UpdateNicknameActivity_ViewBinding implements Unbinder {
  private UpdateNicknameActivity target;

  private View btConfirmView;

  public UpdateNicknameActivity_ViewBinding(UpdateNicknameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateNicknameActivity_ViewBinding(final UpdateNicknameActivity target, View source) {
    this.target = target;

    View view;
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    // The description names only the method, because no field receives this view; it is used in
    // the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onViewClicked'");
    btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UpdateNicknameActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNickname = null;

    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
  }
}
