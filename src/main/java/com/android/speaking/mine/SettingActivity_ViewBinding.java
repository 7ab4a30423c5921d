package com.android.speaking.mine;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.speaking.R;
import com.android.speaking.view.MyEditView;

/**
 * Connects SettingActivity's fields to views in its layout and routes ten clickable views to
 * onViewClicked; unbind undoes both.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view7f080166;

  private View view7f080164;

  private View view7f080165;

  private View view7f080162;

  private View view7f0800f5;

  private View view7f080161;

  private View view7f080167;

  private View view7f080160;

  private View view7f080163;

  private View view7f080088;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mev_nickname, "field 'mevNickname' and method 'onViewClicked'");
    target.mevNickname = Utils.castView(view, R.id.mev_nickname, "field 'mevNickname'", MyEditView.class);
    view7f080166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mev_gender, "field 'mevGender' and method 'onViewClicked'");
    target.mevGender = Utils.castView(view, R.id.mev_gender, "field 'mevGender'", MyEditView.class);
    view7f080164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mev_mobile, "field 'mevMobile' and method 'onViewClicked'");
    target.mevMobile = Utils.castView(view, R.id.mev_mobile, "field 'mevMobile'", MyEditView.class);
    view7f080165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mev_clear_cache, "field 'mevClearCache' and method 'onViewClicked'");
    target.mevClearCache = Utils.castView(view, R.id.mev_clear_cache, "field 'mevClearCache'", MyEditView.class);
    view7f080162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_header, "method 'onViewClicked'");
    view7f0800f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mev_agreement, "method 'onViewClicked'");
    view7f080161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mev_privacy, "method 'onViewClicked'");
    view7f080167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mev_about_us, "method 'onViewClicked'");
    view7f080160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mev_feedback, "method 'onViewClicked'");
    view7f080163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_logout, "method 'onViewClicked'");
    view7f080088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.mevNickname = null;
    target.mevGender = null;
    target.mevMobile = null;
    target.mevClearCache = null;

    view7f080166.setOnClickListener(null);
    view7f080166 = null;
    view7f080164.setOnClickListener(null);
    view7f080164 = null;
    view7f080165.setOnClickListener(null);
    view7f080165 = null;
    view7f080162.setOnClickListener(null);
    view7f080162 = null;
    view7f0800f5.setOnClickListener(null);
    view7f0800f5 = null;
    view7f080161.setOnClickListener(null);
    view7f080161 = null;
    view7f080167.setOnClickListener(null);
    view7f080167 = null;
    view7f080160.setOnClickListener(null);
    view7f080160 = null;
    view7f080163.setOnClickListener(null);
    view7f080163 = null;
    view7f080088.setOnClickListener(null);
    view7f080088 = null;
  }
}
