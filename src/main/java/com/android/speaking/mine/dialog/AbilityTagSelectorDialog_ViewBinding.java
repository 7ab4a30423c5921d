/*
 * Butter Knife binding for AbilityTagSelectorDialog: it finds the radio group and the cancel and
 * confirm buttons in the dialog's view tree, stores them in the dialog's fields, and sends clicks
 * on both buttons to onViewClicked. The button views are also kept here so that unbind can detach
 * their listeners after the dialog's fields are cleared.
 */
package com.android.speaking.mine.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.speaking.R;

public class AbilityTagSelectorDialog_ViewBinding implements Unbinder {
  private AbilityTagSelectorDialog target;

  private View btCancelView;
  private View btConfirmView;

  public AbilityTagSelectorDialog_ViewBinding(AbilityTagSelectorDialog target) {
    // Uses the window's decor view as the lookup root, so the dialog's content must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AbilityTagSelectorDialog_ViewBinding(final AbilityTagSelectorDialog target,
      View source) {
    this.target = target;

    // A required lookup fails with the given description if the id is not in the layout.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onViewClicked'");
    target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", Button.class);
    btCancelView = view;
    // A debouncing listener lets only one click through when taps come in quick succession, so
    // confirm cannot send editUserInfo twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AbilityTagSelectorDialog target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.btCancel = null;
    target.btConfirm = null;

    // Clearing the listeners drops the anonymous classes that hold the dialog, so the views no
    // longer reference it.
    btCancelView.setOnClickListener(null);
    btCancelView = null;
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
  }
}
