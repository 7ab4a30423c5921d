/*
 * Shows the message inbox. Each row has an avatar, name, last message, date and unread badge, and
 * the adapter handles its own row taps. Two synthetic rows, with negative ids, stand for the
 * official-message and likes lists. All other rows are conversations with a user. Both convert and
 * onItemClick branch on the same id codes, so a new fixed entry needs a branch in both.
 */
package com.android.speaking.mine.adapter;

import android.view.View;

import com.android.speaking.R;
import com.android.speaking.bean.MyMessageItemBean;
import com.android.speaking.mine.ChatRoomActivity;
import com.android.speaking.mine.OfficialMsgListActivity;
import com.android.speaking.mine.PraiseListActivity;
import com.android.speaking.room.dialog.UserInfoDialog;
import com.android.speaking.utils.GlideUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MyMessageAdapter extends BaseQuickAdapter<MyMessageItemBean, BaseViewHolder> implements OnItemClickListener {

    public MyMessageAdapter() {
        super(R.layout.item_my_message);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyMessageItemBean item) {
        // Ids -1 and -2 mark the two fixed entries, official messages and received likes. These
        // branches never read the user, and onItemClick uses the same codes. A row may come
        // recycled from a user row, so the header's tap is cleared here and set only for a user.
        helper.getView(R.id.iv_header).setOnClickListener(null);
        // View.setOnClickListener marks a view clickable even when given null, so clickable is
        // reset explicitly here.
        helper.getView(R.id.iv_header).setClickable(false);
        if (item.getId() == -1) {
            GlideUtils.loadImage(getContext(), R.drawable.ic_official_header, helper.getView(R.id.iv_header));
            helper.setText(R.id.tv_user_name, "请说课代表");
            helper.getView(R.id.iv_gender).setVisibility(View.GONE);
        } else if (item.getId() == -2) {
            GlideUtils.loadImage(getContext(), R.drawable.ic_official_header, helper.getView(R.id.iv_header));
            helper.setText(R.id.tv_user_name, "收到的赞");
            helper.getView(R.id.iv_gender).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iv_header).setOnClickListener(v -> new UserInfoDialog(getContext(), item.getUser(), true).show());
            GlideUtils.loadCircleImage(getContext(), item.getUser().getImage(), helper.getView(R.id.iv_header));
            helper.setText(R.id.tv_user_name, item.getUser().getNickname());
            // Visibility is restored here because the fixed rows hide the gender icon, and a
            // recycled holder would otherwise keep it hidden.
            helper.getView(R.id.iv_gender).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_gender).setSelected(item.getUser().getGender() == 1);
        }
        helper.setText(R.id.tv_message, item.getMsg().getContent())
                .setText(R.id.tv_time, TimeUtils.millis2String(item.getMsg().getCreatetime() * 1000L, "MM-dd"))
                .setText(R.id.tv_unread_num, item.getNo_read_num() + "")
                .setGone(R.id.tv_unread_num, item.getNo_read_num() <= 0);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Shares the id codes with convert: -1 opens the official list, -2 opens the likes list,
        // and anything else opens a chat using that row's friend uid and nickname.
        MyMessageItemBean item = getItem(position);
        if (item.getId() == -1) {
            ActivityUtils.startActivity(OfficialMsgListActivity.class);
        } else if (item.getId() == -2) {
            ActivityUtils.startActivity(PraiseListActivity.class);
        } else {
            ChatRoomActivity.start(getContext(), item.getFriend_uid(), item.getUser().getNickname());
        }
    }
}
