/*
 * Butter Knife binding for HomeFragment. The base binding runs first, then the constructor finds
 * the banner, match button, list and refresh layout in the inflated view and stores them in the
 * fragment's fields. Clicks on the match button and the more-themes text go through debouncing
 * listeners to onViewClicked. unbind clears the same fields and listeners, calls the base unbind
 * last, and throws on a second call.
 */
package com.android.speaking.home;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.speaking.R;
import com.android.speaking.base.BaseListFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;

public class HomeFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private HomeFragment target;

  /**
   * Views kept only so unbind can remove their click listeners.
   */
  private View btMatchingView;
  private View tvMoreThemeView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", XBanner.class);
    View view;
    // The one view lookup serves both the btMatching field and the click handler.
    view = Utils.findRequiredView(source, R.id.bt_matching, "field 'btMatching' and method 'onViewClicked'");
    target.btMatching = Utils.castView(view, R.id.bt_matching, "field 'btMatching'", Button.class);
    btMatchingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_more_theme, "method 'onViewClicked'");
    tvMoreThemeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // The first unbind nulls target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.btMatching = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;

    btMatchingView.setOnClickListener(null);
    btMatchingView = null;
    tvMoreThemeView.setOnClickListener(null);
    tvMoreThemeView = null;

    // The base fields are cleared after this class's own fields and listeners.
    super.unbind();
  }
}
