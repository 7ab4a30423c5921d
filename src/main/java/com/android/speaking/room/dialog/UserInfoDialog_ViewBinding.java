/*
 * Connects UserInfoDialog to its layout. Eight display views are looked up and assigned to the
 * dialog's fields, and the add-friend and cancel views get debounced listeners that call
 * onViewClicked. The two clickable views are kept so unbind can remove their listeners; unbind
 * then nulls every field and refuses a second call.
 */
package com.android.speaking.room.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.speaking.R;

public class UserInfoDialog_ViewBinding implements Unbinder {
  private UserInfoDialog target;

  private View viewBtAddFriend;

  private View viewBtCancel;

  public UserInfoDialog_ViewBinding(UserInfoDialog dialog) {
    // The dialog form binds against the window's decor view, which holds the whole content layout.
    this(dialog, dialog.getWindow().getDecorView());
  }

  public UserInfoDialog_ViewBinding(final UserInfoDialog target, View source) {
    this.target = target;

    View view;
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'ivGender'", ImageView.class);
    target.tvAbilityLevel = Utils.findRequiredViewAsType(source, R.id.tv_ability_level, "field 'tvAbilityLevel'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvTotalHours = Utils.findRequiredViewAsType(source, R.id.tv_total_hours, "field 'tvTotalHours'", TextView.class);
    target.tvLeaveCount = Utils.findRequiredViewAsType(source, R.id.tv_leave_count, "field 'tvLeaveCount'", TextView.class);
    target.tvLikeNumber = Utils.findRequiredViewAsType(source, R.id.tv_like_number, "field 'tvLikeNumber'", TextView.class);
    // The add-friend view is both a field and a click target, so it is found once, cast to Button
    // for the field, and the same view then gets the listener.
    view = Utils.findRequiredView(source, R.id.bt_add_friend, "field 'btAddFriend' and method 'onViewClicked'");
    target.btAddFriend = Utils.castView(view, R.id.bt_add_friend, "field 'btAddFriend'", Button.class);
    viewBtAddFriend = view;
    // Debouncing drops repeated taps until its reset runs, which keeps a quick double tap on add
    // friend from calling applyFriend twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onViewClicked'");
    viewBtCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoDialog target = this.target;
    // Fails on a second unbind, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvUserName = null;
    target.ivGender = null;
    target.tvAbilityLevel = null;
    target.tvTag = null;
    target.tvTotalHours = null;
    target.tvLeaveCount = null;
    target.tvLikeNumber = null;
    target.btAddFriend = null;

    // Detaching the listeners ends the views' references to the dialog held by the anonymous
    // listener classes.
    viewBtAddFriend.setOnClickListener(null);
    viewBtAddFriend = null;
    viewBtCancel.setOnClickListener(null);
    viewBtCancel = null;
  }
}
