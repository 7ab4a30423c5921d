/*
 * Holds one friend request for a list that mixes item types. getItemType turns status into a
 * layout type, so pending and handled rows can look different.
 */
package com.android.speaking.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FriendApplyItemBean implements MultiItemEntity {
    /**
     * id : 1
     * status : 0
     */

    private int id; //申请id
    private int status; //0待处理 1已同意 2已拒绝
    private UserInfoBean user; //申请人

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }

    /**
     * 1待处理 2已处理(同意或拒绝)
     */
    @Override
    public int getItemType() {
        // Example: status 0 gives type 1 and status 2 gives type 2. Any value outside 1 and 2,
        // such as 3, also falls to type 1 and shows as pending.
        return status == 1 || status == 2 ? 2 : 1;
    }
}
