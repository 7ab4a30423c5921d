/*
 * Renders each FriendBean's user as a row with a circular avatar, nickname and gender icon.
 * Tapping a row opens a UserInfoDialog for that user, while taps on the row's invite button only
 * go to whatever child-click listener the owner attaches.
 */
package com.android.speaking.room.adapter;

import android.view.View;

import com.android.speaking.R;
import com.android.speaking.bean.FriendBean;
import com.android.speaking.bean.UserInfoBean;
import com.android.speaking.room.dialog.UserInfoDialog;
import com.android.speaking.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class InviteFriendAdapter extends BaseQuickAdapter<FriendBean, BaseViewHolder> implements OnItemClickListener {

    public InviteFriendAdapter() {
        super(R.layout.item_invite_friend);
        setOnItemClickListener(this);

        // Registering bt_invite lets an OnItemChildClickListener set by the owner receive its
        // taps, separately from the whole-row click handled above.
        addChildClickViewIds(R.id.bt_invite);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendBean item) {
        UserInfoBean userBean = item.getUser();

        GlideUtils.loadCircleImage(getContext(), userBean.getImage(), helper.getView(R.id.iv_header));

        helper.setText(R.id.tv_user_name, userBean.getNickname());
        helper.getView(R.id.iv_gender).setSelected(userBean.getGender() == 1);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        new UserInfoDialog(getContext(), getItem(position).getUser(), true).show();
    }
}
