/*
 * Wires TalkRoomActivity's layout into its fields: the local and remote video views, both users'
 * avatar, name and ready markers, the tab strip and pager, and the countdown. It also binds nine
 * clickable views, all routed to the one onViewClicked handler. Views that are both fields and
 * click targets are looked up once and then cast, while tv_card and tv_notes are click-only. The
 * one-argument constructor binds against the window's decor view, so it has to run after the
 * activity's content view is set. unbind first nulls the fields and then detaches every listener.
 */
package com.android.speaking.room;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.speaking.R;
import com.android.speaking.view.DrawableTextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TalkRoomActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the binding was already released.
   */
  private TalkRoomActivity target;

  /**
   * The clicked views are kept in their own fields so unbind can remove listeners even from views
   * with no activity field, such as tv_card and tv_notes.
   */
  private View ivBackView;

  private View ivOtherHeaderView;

  private View tvOtherNameView;

  private View btConfirmView;

  private View tvGiveLikeView;

  private View ivVoiceSwitchView;

  private View tvInviteFriendView;

  private View tvCardView;

  private View tvNotesView;

  public TalkRoomActivity_ViewBinding(TalkRoomActivity target) {
    // The decor view is the root of the whole window, so every id below must be in the layout the
    // activity has already set.
    this(target, target.getWindow().getDecorView());
  }

  public TalkRoomActivity_ViewBinding(final TalkRoomActivity target, View source) {
    this.target = target;

    // Each required lookup fails, naming the field, if the id is missing or the view has another
    // type.
    target.mLocalView = Utils.findRequiredViewAsType(source, R.id.mLocalView, "field 'mLocalView'", TXCloudVideoView.class);
    target.mRemoteView = Utils.findRequiredViewAsType(source, R.id.mRemoteView, "field 'mRemoteView'", TXCloudVideoView.class);
    // One local variable is reused for each clickable view between its lookup, cast and listener
    // setup.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks the found view's type against the field's declared type before assigning it.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Every listener is debounced and calls the same handler, which has to tell the clicks apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Own avatar and name are bound as plain fields with no click handling.
    target.ivSelfHeader = Utils.findRequiredViewAsType(source, R.id.iv_self_header, "field 'ivSelfHeader'", ImageView.class);
    target.tvSelfName = Utils.findRequiredViewAsType(source, R.id.tv_self_name, "field 'tvSelfName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_other_header, "field 'ivOtherHeader' and method 'onViewClicked'");
    target.ivOtherHeader = Utils.castView(view, R.id.iv_other_header, "field 'ivOtherHeader'", ImageView.class);
    ivOtherHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The other user's name is clickable like the avatar, and both go through the same handler.
    view = Utils.findRequiredView(source, R.id.tv_other_name, "field 'tvOtherName' and method 'onViewClicked'");
    target.tvOtherName = Utils.castView(view, R.id.tv_other_name, "field 'tvOtherName'", TextView.class);
    tvOtherNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tab strip and pager are bound together; how they are linked is left to the activity.
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.mSlidingTabLayout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    // The confirm button is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both users' ready markers are plain fields with no click handling.
    target.ivSelfReady = Utils.findRequiredViewAsType(source, R.id.iv_self_ready, "field 'ivSelfReady'", ImageView.class);
    target.ivOtherReady = Utils.findRequiredViewAsType(source, R.id.iv_other_ready, "field 'ivOtherReady'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_give_like, "field 'tvGiveLike' and method 'onViewClicked'");
    target.tvGiveLike = Utils.castView(view, R.id.tv_give_like, "field 'tvGiveLike'", DrawableTextView.class);
    tvGiveLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_voice_switch, "field 'ivVoiceSwitch' and method 'onViewClicked'");
    target.ivVoiceSwitch = Utils.castView(view, R.id.iv_voice_switch, "field 'ivVoiceSwitch'", ImageView.class);
    ivVoiceSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_friend, "field 'tvInviteFriend' and method 'onViewClicked'");
    target.tvInviteFriend = Utils.castView(view, R.id.tv_invite_friend, "field 'tvInviteFriend'", DrawableTextView.class);
    tvInviteFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The countdown text is a plain field; only its value is updated by the activity.
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    // A click-only view: it is found without a type cast and has no activity field.
    view = Utils.findRequiredView(source, R.id.tv_card, "method 'onViewClicked'");
    tvCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_notes, "method 'onViewClicked'");
    tvNotesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TalkRoomActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled first, so the activity holds no views once the binding is released.
    target.mLocalView = null;
    target.mRemoteView = null;
    target.ivBack = null;
    target.ivSelfHeader = null;
    target.tvSelfName = null;
    target.ivOtherHeader = null;
    target.tvOtherName = null;
    target.mSlidingTabLayout = null;
    target.mViewPager = null;
    target.btConfirm = null;
    target.ivSelfReady = null;
    target.ivOtherReady = null;
    target.tvGiveLike = null;
    target.ivVoiceSwitch = null;
    target.tvInviteFriend = null;
    target.tvCountDown = null;

    // Each anonymous listener captures target, so removing it keeps the views from holding the
    // activity after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivOtherHeaderView.setOnClickListener(null);
    ivOtherHeaderView = null;
    tvOtherNameView.setOnClickListener(null);
    tvOtherNameView = null;
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
    tvGiveLikeView.setOnClickListener(null);
    tvGiveLikeView = null;
    ivVoiceSwitchView.setOnClickListener(null);
    ivVoiceSwitchView = null;
    tvInviteFriendView.setOnClickListener(null);
    tvInviteFriendView = null;
    tvCardView.setOnClickListener(null);
    tvCardView = null;
    // The last of the nine listeners is removed, which completes the release started at the top of
    // unbind.
    tvNotesView.setOnClickListener(null);
    tvNotesView = null;
  }
}
