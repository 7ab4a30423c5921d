/*
 * Holds one chat message and tells a multi-type list adapter which row layout to draw it with. The
 * message kind in type and the side flag in left are the only inputs. getItemType combines them
 * into one of six view-type codes, each pairing a kind with own or other side.
 */
package com.android.speaking.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ChatBean implements MultiItemEntity {
    /**
     * Message kinds stored in type; getItemType compares type against these, not against the
     * view-type codes below.
     */
    public static final int TYPE_LABEL = 1;
    //图片消息
    public static final int TYPE_IMAGE = 2;
    // 专属邀请
    public static final int TYPE_INVITE = 3;

    /**
     * right自己 left对方
     */

    private int type; //1文字，2图片，3特邀
    /**
     * Whether this is display text or an image URL depends on type, so read type before using it.
     */
    private String content; // 文字与图片url
    private long createtime;
    /**
     * Only the exact value 1 puts the message on the other party's side; 0 or any other value
     * renders as one's own message.
     */
    private int left; //1向左 (非自己)
    private String theme_title;
    private UserInfoBean user; //用户信息

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public int getLeft() {
        return left;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public String getTheme_title() {
        return theme_title;
    }

    public void setTheme_title(String theme_title) {
        this.theme_title = theme_title;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }


    /**
     * View-type codes returned by getItemType, separate from the TYPE_* kinds; the adapter's
     * layout registrations must use these numbers. Mine and other sides never share a code.
     */
    public static final int MINE_LABEL_CHAT = 1;
    public static final int MINE_IMAGE_CHAT = 3;
    public static final int MINE_INVITE_CHAT = 2;
    public static final int OTHER_LABEL_CHAT = 4;
    public static final int OTHER_INVITE_CHAT = 5;
    public static final int OTHER_IMAGE_CHAT = 6;

    @Override
    public int getItemType() {
        switch (type) {
            case TYPE_LABEL:
                return left == 1 ? OTHER_LABEL_CHAT : MINE_LABEL_CHAT;
            case TYPE_IMAGE:
                return left == 1 ? OTHER_IMAGE_CHAT : MINE_IMAGE_CHAT;
            case TYPE_INVITE:
                return left == 1 ? OTHER_INVITE_CHAT : MINE_INVITE_CHAT;
            default:
                return MINE_IMAGE_CHAT;
        }
    }
}
