/*
 * Plain Gson holder for one like. The liker's profile is nested and stays null if the reply leaves
 * user out.
 */
package com.android.speaking.bean;

/**
 * One received like: who liked, and when (seconds).
 */
public class PraiseItemBean {

    private UserInfoBean user;
    private long createtime;

    public UserInfoBean getUser() {
        return user;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }
}
