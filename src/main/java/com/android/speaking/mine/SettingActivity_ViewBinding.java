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

  private View mevNicknameView;

  private View mevGenderView;

  private View mevMobileView;

  private View mevClearCacheView;

  private View flHeaderView;

  private View mevAgreementView;

  private View mevPrivacyView;

  private View mevAboutUsView;

  private View mevFeedbackView;

  private View btLogoutView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mev_nickname, "field 'mevNickname' and method 'onViewClicked'");
    target.mevNickname = Utils.castView(view, R.id.mev_nickname, "field 'mevNickname'", MyEditView.class);
    mevNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mev_gender, "field 'mevGender' and method 'onViewClicked'");
    target.mevGender = Utils.castView(view, R.id.mev_gender, "field 'mevGender'", MyEditView.class);
    mevGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mev_mobile, "field 'mevMobile' and method 'onViewClicked'");
    target.mevMobile = Utils.castView(view, R.id.mev_mobile, "field 'mevMobile'", MyEditView.class);
    mevMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mev_clear_cache, "field 'mevClearCache' and method 'onViewClicked'");
    target.mevClearCache = Utils.castView(view, R.id.mev_clear_cache, "field 'mevClearCache'", MyEditView.class);
    mevClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_header, "method 'onViewClicked'");
    flHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mev_agreement, "method 'onViewClicked'");
    mevAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mev_privacy, "method 'onViewClicked'");
    mevPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mev_about_us, "method 'onViewClicked'");
    mevAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mev_feedback, "method 'onViewClicked'");
    mevFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_logout, "method 'onViewClicked'");
    btLogoutView = view;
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

    mevNicknameView.setOnClickListener(null);
    mevNicknameView = null;
    mevGenderView.setOnClickListener(null);
    mevGenderView = null;
    mevMobileView.setOnClickListener(null);
    mevMobileView = null;
    mevClearCacheView.setOnClickListener(null);
    mevClearCacheView = null;
    flHeaderView.setOnClickListener(null);
    flHeaderView = null;
    mevAgreementView.setOnClickListener(null);
    mevAgreementView = null;
    mevPrivacyView.setOnClickListener(null);
    mevPrivacyView = null;
    mevAboutUsView.setOnClickListener(null);
    mevAboutUsView = null;
    mevFeedbackView.setOnClickListener(null);
    mevFeedbackView = null;
    btLogoutView.setOnClickListener(null);
    btLogoutView = null;
  }
}
