/*
 * Holds one comment as Gson decodes it: author id, text, like count, the current user's like flag
 * and the author's profile. isMine compares the author id with AppUtils.getUid() each time it is
 * called, so its answer follows whoever is logged in at that moment.
 */
package com.android.speaking.bean;

import com.android.speaking.utils.AppUtils;

public class CommentBean {
    /**
     * id : 1
     * uid : 8
     * praise_num : 0
     * is_praise : false
     */

    private int id;
    private int uid; //评论者id
    private String content;
    private int praise_num;
    private boolean is_praise; //当前用户是否已点赞
    /**
     * Nested profile object; Gson leaves it null when the reply has no user key.
     */
    private UserInfoBean user;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getPraise_num() {
        return praise_num;
    }

    public void setPraise_num(int praise_num) {
        this.praise_num = praise_num;
    }

    public boolean isIs_praise() {
        return is_praise;
    }

    public void setIs_praise(boolean is_praise) {
        this.is_praise = is_praise;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }

    /**
     * 是否为自己的评论
     */
    public boolean isMine() {
        // Compares ints, so an id of 8 matches only a logged-in uid of exactly 8.
        return uid == AppUtils.getUid();
    }
}
