/*
 * Lists the user's friends with avatar, name, gender and an online or activity marker. Tapping the
 * avatar opens a user-info dialog. Tapping the rest of the row opens a chat with that friend.
 * Deleting is left to the host through the registered child click on the delete button.
 */
package com.android.speaking.mine.adapter;

import com.android.speaking.R;
import com.android.speaking.bean.FriendBean;
import com.android.speaking.mine.ChatRoomActivity;
import com.android.speaking.room.dialog.UserInfoDialog;
import com.android.speaking.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MyFriendListAdapter extends BaseQuickAdapter<FriendBean, BaseViewHolder> {

    public MyFriendListAdapter() {
        super(R.layout.item_my_friend_list);
        addChildClickViewIds(R.id.tv_delete_friend);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendBean item) {
        helper.getView(R.id.iv_header).setOnClickListener(v -> new UserInfoDialog(getContext(), item.getUser(), true).show());
        helper.getView(R.id.cl_item).setOnClickListener(v -> ChatRoomActivity.start(getContext(), item.getFriend_uid(), item.getUser().getNickname()));
        GlideUtils.loadCircleImage(getContext(), item.getUser().getImage(), helper.getView(R.id.iv_header));
        // Status 2 or 3 shows the practice label ("正在匹配" for 2, "正在练习" for 3) and hides the dot.
        // Status 0 or 1 shows the dot instead, lit only for 1. For example, 3 shows "正在练习" with no
        // dot. Any other value hides both.
        int onlineStatus = item.getUser().getOnline();
        helper.setText(R.id.tv_user_name, item.getUser().getNickname())
                .setText(R.id.tv_practice, onlineStatus == 2 ? "正在匹配" : "正在练习")
                .setGone(R.id.tv_practice, onlineStatus != 2 && onlineStatus != 3)
                .setGone(R.id.iv_online_status, onlineStatus != 0 && onlineStatus != 1);
        // Gender 1 selects the icon's alternate state; every other value, including unknown, uses
        // the default.
        helper.getView(R.id.iv_gender).setSelected(item.getUser().getGender() == 1);
        helper.getView(R.id.iv_online_status).setSelected(onlineStatus == 1);
    }
}
