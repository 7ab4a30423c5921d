/*
 * Connects MineFragment to its inflated layout. Each required view is found under the source root
 * and assigned to the matching fragment field. Each of the eleven clickable views also gets a
 * debouncing listener that passes the tapped view to onViewClicked. Those clickable views are kept
 * here so unbind can detach their listeners. unbind may run once; it clears every fragment field
 * and every kept view, and a second call throws.
 */
package com.android.speaking.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.speaking.R;
import com.android.speaking.view.DrawableTextView;
import com.lihang.ShadowLayout;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private MineFragment target;

  /**
   * Only views that got a click listener are kept, because only those need the listener removed in
   * unbind.
   */
  private View ivHeaderView;

  private View tvMyLevelView;

  private View tvAbilityTagView;

  private View ivMyLevelView;

  private View tvMessageView;

  private View tvNotesView;

  private View tvRankingView;

  private View tvCollectThemeView;

  private View tvPracticeThemeView;

  private View ivSettingView;

  private View ivFriendView;

  /**
   * The root must already hold the inflated layout, since each required lookup fails if its id is
   * absent, and the description string names the field or method in that error.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Clickable views are found and cast in two steps because the same View is needed both for the
    // typed field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onViewClicked'");
    target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    ivHeaderView = view;
    // The debouncing listener ignores a tap that arrives before the previous tap's re-enable has
    // run, so a quick double tap does not open a screen or dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so onViewClicked can pick the action by its id.
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in one call and are not kept, since they have no
    // listener to remove.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'ivGender'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_level, "field 'tvMyLevel' and method 'onViewClicked'");
    target.tvMyLevel = Utils.castView(view, R.id.tv_my_level, "field 'tvMyLevel'", TextView.class);
    tvMyLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ability_tag, "field 'tvAbilityTag' and method 'onViewClicked'");
    target.tvAbilityTag = Utils.castView(view, R.id.tv_ability_tag, "field 'tvAbilityTag'", DrawableTextView.class);
    tvAbilityTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_level, "field 'ivMyLevel' and method 'onViewClicked'");
    target.ivMyLevel = Utils.castView(view, R.id.iv_my_level, "field 'ivMyLevel'", ImageView.class);
    ivMyLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'onViewClicked'");
    target.tvMessage = Utils.castView(view, R.id.tv_message, "field 'tvMessage'", DrawableTextView.class);
    tvMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The badge view is bound without a listener; setUnreadCount controls its visibility and text.
    target.tvMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'tvMessageCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_notes, "field 'tvNotes' and method 'onViewClicked'");
    target.tvNotes = Utils.castView(view, R.id.tv_notes, "field 'tvNotes'", DrawableTextView.class);
    tvNotesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ranking, "field 'tvRanking' and method 'onViewClicked'");
    target.tvRanking = Utils.castView(view, R.id.tv_ranking, "field 'tvRanking'", DrawableTextView.class);
    tvRankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalHours = Utils.findRequiredViewAsType(source, R.id.tv_total_hours, "field 'tvTotalHours'", TextView.class);
    target.tvLikeNumber = Utils.findRequiredViewAsType(source, R.id.tv_like_number, "field 'tvLikeNumber'", TextView.class);
    target.tvLeaveCount = Utils.findRequiredViewAsType(source, R.id.tv_leave_count, "field 'tvLeaveCount'", TextView.class);
    // flTitle is read by the status bar setup in onResume, so binding must finish before the first
    // resume.
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    target.ivAdv = Utils.findRequiredViewAsType(source, R.id.ivAdv, "field 'ivAdv'", ImageView.class);
    target.slMessage = Utils.findRequiredViewAsType(source, R.id.sl_message, "field 'slMessage'", ShadowLayout.class);
    target.tvRecordText = Utils.findRequiredViewAsType(source, R.id.tv_record_text, "field 'tvRecordText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_collect_theme, "field 'tvCollectTheme' and method 'onViewClicked'");
    target.tvCollectTheme = Utils.castView(view, R.id.tv_collect_theme, "field 'tvCollectTheme'", DrawableTextView.class);
    tvCollectThemeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_practice_theme, "field 'tvPracticeTheme' and method 'onViewClicked'");
    target.tvPracticeTheme = Utils.castView(view, R.id.tv_practice_theme, "field 'tvPracticeTheme'", DrawableTextView.class);
    tvPracticeThemeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last clickable view follows the same find, cast, keep and listen steps as the others.
    view = Utils.findRequiredView(source, R.id.iv_friend, "field 'ivFriend' and method 'onViewClicked'");
    target.ivFriend = Utils.castView(view, R.id.iv_friend, "field 'ivFriend'", ImageView.class);
    ivFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call fails at the guard above.
    this.target = null;

    // After this, any fragment code that reads these fields gets null rather than a view from the
    // destroyed layout.
    target.ivHeader = null;
    target.tvUserName = null;
    target.ivGender = null;
    target.tvMyLevel = null;
    target.tvAbilityTag = null;
    target.ivMyLevel = null;
    target.tvMessage = null;
    target.tvMessageCount = null;
    target.tvNotes = null;
    target.tvRanking = null;
    target.tvTotalHours = null;
    target.tvLikeNumber = null;
    target.tvLeaveCount = null;
    target.flTitle = null;
    target.ivAdv = null;
    target.slMessage = null;
    target.tvRecordText = null;
    target.tvCollectTheme = null;
    target.tvPracticeTheme = null;
    target.ivSetting = null;
    target.ivFriend = null;

    // Listeners are detached so these views no longer call into the fragment if something else
    // still holds them.
    ivHeaderView.setOnClickListener(null);
    ivHeaderView = null;
    tvMyLevelView.setOnClickListener(null);
    tvMyLevelView = null;
    tvAbilityTagView.setOnClickListener(null);
    tvAbilityTagView = null;
    ivMyLevelView.setOnClickListener(null);
    ivMyLevelView = null;
    tvMessageView.setOnClickListener(null);
    tvMessageView = null;
    tvNotesView.setOnClickListener(null);
    tvNotesView = null;
    tvRankingView.setOnClickListener(null);
    tvRankingView = null;
    tvCollectThemeView.setOnClickListener(null);
    tvCollectThemeView = null;
    tvPracticeThemeView.setOnClickListener(null);
    tvPracticeThemeView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    ivFriendView.setOnClickListener(null);
    ivFriendView = null;
  }
}
