/*
 * Match-success socket payload: the match id and the matched user's profile. Unlike the confirm
 * payload it does not implement Serializable, so it cannot be passed as a serializable extra.
 */
package com.android.speaking.bean;

public class SocketMatchSuccessBean {

    private int match_id;
    private UserInfoBean user_info;

    public int getMatch_id() {
        return match_id;
    }

    public void setMatch_id(int match_id) {
        this.match_id = match_id;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }
}
