/*
 * Finds the five views PracticeFragment uses in the inflated layout and assigns them to its
 * fields. findRequiredViewAsType fails, naming the field in its message, if an id is absent or has
 * another type. No click handlers are bound. unbind nulls every field and can run only once per
 * binding.
 */
package com.android.speaking.room;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.speaking.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PracticeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as released.
   */
  private PracticeFragment target;

  public PracticeFragment_ViewBinding(PracticeFragment target, View source) {
    this.target = target;

    // The description string names the field, so a missing or mistyped view in the layout is
    // reported by field name.
    target.tvTheme = Utils.findRequiredViewAsType(source, R.id.tv_theme, "field 'tvTheme'", TextView.class);
    target.tvThemeDesc = Utils.findRequiredViewAsType(source, R.id.tv_theme_desc, "field 'tvThemeDesc'", TextView.class);
    target.groupTheme = Utils.findRequiredViewAsType(source, R.id.group_theme, "field 'groupTheme'", Group.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.tvTask = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'tvTask'", TextView.class);
  }

  @Override
  public void unbind() {
    PracticeFragment target = this.target;
    // A second call fails here instead of clearing fields that may belong to a newer binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled so they no longer refer to the released layout.
    target.tvTheme = null;
    target.tvThemeDesc = null;
    target.groupTheme = null;
    target.mSmartRefreshLayout = null;
    target.tvTask = null;
  }
}
