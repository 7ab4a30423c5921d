/*
 * Butter Knife binding for ShareDialog. It finds the five share buttons and the cancel button in
 * the dialog's view and gives each one a debouncing listener that calls onViewClicked with the
 * clicked view. The dialog has no bound fields, so the binding keeps only the six views. unbind
 * removes all six listeners and throws if called twice.
 */
package com.android.speaking.home;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.speaking.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  /**
   * Each button view is kept only so unbind can remove its listener.
   */
  private View tvWechatShareView;
  private View tvFriendCircleShareView;
  private View tvQqShareView;
  private View tvQzoneShareView;
  private View tvWeiboShareView;
  private View btnCancelView;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target) {
    // Binds against the window's decor view, so the dialog's layout must already be set when this
    // runs. Otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    // Every button reports to the same onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_wechat_share, "method 'onViewClicked'");
    tvWechatShareView = view;
    // Debouncing listeners drop quick repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_friend_circle_share, "method 'onViewClicked'");
    tvFriendCircleShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq_share, "method 'onViewClicked'");
    tvQqShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qzone_share, "method 'onViewClicked'");
    tvQzoneShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weibo_share, "method 'onViewClicked'");
    tvWeiboShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cancel is bound last, and it is the one button whose click onViewClicked acts on.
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
    // The first unbind nulls target, so a repeat call throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener stops the views from calling back into a dialog that has been
    // unbound.
    tvWechatShareView.setOnClickListener(null);
    tvWechatShareView = null;
    tvFriendCircleShareView.setOnClickListener(null);
    tvFriendCircleShareView = null;
    tvQqShareView.setOnClickListener(null);
    tvQqShareView = null;
    tvQzoneShareView.setOnClickListener(null);
    tvQzoneShareView = null;
    tvWeiboShareView.setOnClickListener(null);
    tvWeiboShareView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
