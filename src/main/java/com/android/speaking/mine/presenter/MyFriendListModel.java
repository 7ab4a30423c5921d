/*
 * Wraps the friend-list and delete-friend requests, forwarding every argument to the shared
 * network request and returning its Observable.
 */
package com.android.speaking.mine.presenter;

import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.NetWorkManager;
import com.android.speaking.base.BaseModel;
import com.android.speaking.bean.FriendBean;

import io.reactivex.Observable;

import java.util.List;

public class MyFriendListModel extends BaseModel {
    /**
     * type is sent with uid to the friend-list request unchanged.
     */
    Observable<ApiResponse<List<FriendBean>>> getFriendList(int uid, String type) {
        return NetWorkManager.getRequest().getFriendList(uid, type);
    }

    /**
     * Both ids are sent unchanged, uid first and then targetId.
     */
    Observable<ApiResponse> deleteFriend(int uid, int targetId) {
        return NetWorkManager.getRequest().deleteFriend(uid, targetId);
    }
}
