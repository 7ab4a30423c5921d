/*
 * Holds one friend-list entry: the entry's id, the friend's user id and that friend's profile.
 * These are plain get/set pairs with no checks, and user may be null if it is never set.
 */
package com.android.speaking.bean;

public class FriendBean {
    /**
     * id : 1
     * friend_uid : 11
     */

    private int id;
    private int friend_uid;
    private UserInfoBean user;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFriend_uid() {
        return friend_uid;
    }

    public void setFriend_uid(int friend_uid) {
        this.friend_uid = friend_uid;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }
}
