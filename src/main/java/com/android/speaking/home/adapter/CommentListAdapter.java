/*
 * Binds each comment to an item_comment row: avatar, nickname, like count, text, and a delete link
 * shown only when the comment is the user's own. Clicks on the delete link and the like count are
 * registered as child clicks, so the screen that owns this adapter handles them rather than the
 * adapter. Tapping the avatar opens a user info dialog for the comment's author.
 */
package com.android.speaking.home.adapter;

import com.android.speaking.R;
import com.android.speaking.bean.CommentBean;
import com.android.speaking.room.dialog.UserInfoDialog;
import com.android.speaking.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CommentListAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

    public CommentListAdapter() {
        super(R.layout.item_comment);
        addChildClickViewIds(R.id.tv_delete, R.id.tv_like_number);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        // 查看用户资料
        helper.getView(R.id.iv_header).setOnClickListener((v) -> new UserInfoDialog(getContext(), item.getUser()).show());

        // 头像
        GlideUtils.loadCircleImage(getContext(), item.getUser().getImage(), helper.getView(R.id.iv_header));
        // 用户昵称
        helper.setText(R.id.tv_user_name, item.getUser().getNickname())
                .setText(R.id.tv_like_number, "" + item.getPraise_num())
                .setText(R.id.tv_content, item.getContent())
                .setGone(R.id.tv_delete, !item.isMine());
        // The selected state is set on every bind, true or false, so a recycled row never keeps
        // the liked state of a previous comment.
        helper.getView(R.id.tv_like_number).setSelected(item.isIs_praise());
    }
}
