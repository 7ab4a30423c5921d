/*
 * Lists incoming friend requests in two layouts: view type 1 for requests still open, type 2 for
 * requests already answered. Every row shows the requester's avatar, name and gender. Tapping a
 * row opens their profile dialog. Agree and refuse are child clicks handled by the host, which
 * then calls updateItem with the request id and new status to redraw that row.
 */
package com.android.speaking.mine.adapter;

import android.view.View;

import com.android.speaking.R;
import com.android.speaking.bean.FriendApplyItemBean;
import com.android.speaking.room.dialog.UserInfoDialog;
import com.android.speaking.utils.GlideUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class NewFriendListAdapter extends BaseMultiItemQuickAdapter<FriendApplyItemBean, BaseViewHolder> implements OnItemClickListener {

    public NewFriendListAdapter() {
        addItemType(1, R.layout.item_new_friend_in_process_list);
        addItemType(2, R.layout.item_new_friend_processed_list);
        setOnItemClickListener(this);
        addChildClickViewIds(R.id.tv_agree, R.id.tv_refuse);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendApplyItemBean item) {
        GlideUtils.loadCircleImage(getContext(), item.getUser().getImage(), helper.getView(R.id.iv_header));
        helper.setText(R.id.tv_user_name, item.getUser().getNickname());
        helper.getView(R.id.iv_gender).setSelected(item.getUser().getGender() == 1);
        if (helper.getItemViewType() == 2) {
            // Only processed rows have a result label. Status 1 reads "已同意", and every other
            // status reads "已拒绝".
            helper.setText(R.id.tv_result, item.getStatus() == 1 ? "已同意" : "已拒绝");
        }
    }

    /**
     * Scans linearly and stops at the first row whose id matches. An unknown id changes nothing.
     * Only the matching row is rebound, not the whole list.
     */
    public void updateItem(int id, int status) {
        for (int i = 0; i < getData().size(); i++) {
            if (getItem(i).getId() == id) {
                getItem(i).setStatus(status);
                notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Uses the two-argument dialog constructor, while the friend and message lists pass true
        // as a third argument.
        new UserInfoDialog(getContext(), getItem(position).getUser()).show();
    }
}
