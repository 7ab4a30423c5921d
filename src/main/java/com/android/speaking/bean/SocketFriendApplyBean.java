/*
 * Payload of a friend-application push over the socket, carrying the application id with the
 * applicant's profile. It has two plain fields, each with an unchecked getter and setter.
 */
package com.android.speaking.bean;

/**
 * Socket 添加好友完成后推送的内容
 */

public class SocketFriendApplyBean {

    /**
     * 申请id
     */
    private int apply_id;
    /**
     * 申请人信息
     */
    private UserInfoBean user_info;

    public int getApply_id() {
        return apply_id;
    }

    public void setApply_id(int apply_id) {
        this.apply_id = apply_id;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }
}
