/*
 * Connects AbilityTagActivity to its layout. The constructor looks up the radio group and
 * background image and stores them in the activity's fields. It attaches click listeners to the
 * confirm button and the intro text, and both pass the clicked view to onViewClicked, which
 * switches on its id. unbind reverses this by clearing the fields and listeners, and it can run
 * only once: a second call throws.
 */
package com.android.speaking.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.speaking.R;

public class AbilityTagActivity_ViewBinding implements Unbinder {
  private AbilityTagActivity target;

  private View btConfirmView;

  private View tvAbilityIntroduceView;

  public AbilityTagActivity_ViewBinding(AbilityTagActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set for the
    // ids to be found.
    this(target, target.getWindow().getDecorView());
  }

  public AbilityTagActivity_ViewBinding(final AbilityTagActivity target, View source) {
    this.target = target;

    View view;
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    // Each required lookup throws if the id is missing, and the quoted text names the member in
    // the error message.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onViewClicked'");
    btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ability_introduce, "method 'onViewClicked'");
    tvAbilityIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AbilityTagActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.ivBackground = null;

    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
    tvAbilityIntroduceView.setOnClickListener(null);
    tvAbilityIntroduceView = null;
  }
}
