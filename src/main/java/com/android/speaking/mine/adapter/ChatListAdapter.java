/*
 * Binds a chat conversation's messages to one of six row layouts, split by sender (mine or other)
 * and kind (text, invite or image). The constructor maps each ChatBean type constant to its
 * layout, and convert picks what to fill by the holder's view type. Every row loads the sender's
 * circular avatar first. Tapping an image opens a full-screen preview. Tapping the link in a
 * received invite hands the theme id to the listener supplied at construction.
 */
package com.android.speaking.mine.adapter;

import androidx.core.content.ContextCompat;

import cc.shinichi.library.ImagePreview;

import com.android.speaking.R;
import com.android.speaking.bean.ChatBean;
import com.android.speaking.utils.GlideUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ChatListAdapter extends BaseMultiItemQuickAdapter<ChatBean, BaseViewHolder> {

    /**
     * May be null; the invite link's tap then does nothing.
     */
    private OnClickInviteChatListener mListener;
    /**
     * Used only to name the inviter in received invite rows; it is fixed for the adapter's
     * lifetime, so one adapter serves one conversation.
     */
    private String friendName;

    public ChatListAdapter(OnClickInviteChatListener listener, String friendName) {
        this.mListener = listener;
        this.friendName = friendName;
        addItemType(ChatBean.MINE_LABEL_CHAT, R.layout.item_mine_label_chat);
        addItemType(ChatBean.MINE_INVITE_CHAT, R.layout.item_mine_invite_chat);
        addItemType(ChatBean.MINE_IMAGE_CHAT, R.layout.item_mine_image_chat);
        addItemType(ChatBean.OTHER_LABEL_CHAT, R.layout.item_other_label_chat);
        addItemType(ChatBean.OTHER_INVITE_CHAT, R.layout.item_other_invite_chat);
        addItemType(ChatBean.OTHER_IMAGE_CHAT, R.layout.item_other_image_chat);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatBean item) {
        int viewType = helper.getItemViewType();
        // Runs before the switch, so every type, including MINE_INVITE_CHAT, which has no case
        // below and gets only this avatar, shows its sender's picture.
        GlideUtils.loadCircleImage(getContext(), item.getUser().getImage(), helper.getView(R.id.iv_header));
        switch (viewType) {
            case ChatBean.MINE_LABEL_CHAT:
            case ChatBean.OTHER_LABEL_CHAT:
                helper.setText(R.id.tv_content, item.getContent());
                break;
            case ChatBean.MINE_IMAGE_CHAT:
            case ChatBean.OTHER_IMAGE_CHAT:
                GlideUtils.loadImage(getContext(), item.getContent(), helper.getView(R.id.iv_image));
                // The preview is built at tap time from the row's content, so a recycled row opens
                // its current image, not the one it first showed. The download button is turned
                // off.
                helper.getView(R.id.iv_image).setOnClickListener(v -> ImagePreview.getInstance().setContext(getContext())
                        .setImage(item.getContent())
                        .setShowDownButton(false)
                        .start());
                break;
            case ChatBean.OTHER_INVITE_CHAT:
                // The first span carries no click handler. Only "立即前往" is tinted and tappable, and
                // false passes no underline.
                SpanUtils.with(helper.getView(R.id.tv_content))
                        .append(String.format("%s邀请你一起练习《%s》主题。", friendName, item.getTheme_title()))
                        .append("立即前往")
                        .setClickSpan(ContextCompat.getColor(getContext(), R.color.c_f74e0d), false, v -> {
                            if (mListener != null) {
                                // For invite rows the content field must hold the theme id as a
                                // decimal integer; text like "12a" makes parseInt throw at tap
                                // time.
                                mListener.onClickInvite(Integer.parseInt(item.getContent()));
                            }
                        })
                        .create();
                break;
        }
    }

    public interface OnClickInviteChatListener {
        void onClickInvite(int themeId);
    }
}
