/*
 * Butter Knife binding for PreviewContentActivity. It finds the content text, switch button and
 * title text in the window's decor view and stores them in the activity's fields. The button's
 * clicks go through a debouncing listener to onViewClicked. unbind clears those fields and the
 * listener, and it throws if it is called a second time.
 */
package com.android.speaking.home;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.speaking.R;

public class PreviewContentActivity_ViewBinding implements Unbinder {
  private PreviewContentActivity target;

  private View btSwitchView;

  @UiThread
  public PreviewContentActivity_ViewBinding(PreviewContentActivity target) {
    // Uses the decor view, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewContentActivity_ViewBinding(final PreviewContentActivity target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The one view lookup serves both the btSwitch field and the click handler.
    view = Utils.findRequiredView(source, R.id.bt_switch, "field 'btSwitch' and method 'onViewClicked'");
    target.btSwitch = Utils.castView(view, R.id.bt_switch, "field 'btSwitch'", Button.class);
    btSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument, so the clicked view p0 is dropped.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PreviewContentActivity target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.btSwitch = null;
    target.tvTitle = null;

    btSwitchView.setOnClickListener(null);
    btSwitchView = null;
  }
}
