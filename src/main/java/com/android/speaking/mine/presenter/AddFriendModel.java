/*
 * Sends a friend application with the target's id and the requesting user's id. It returns an
 * untyped ApiResponse because only success and message matter.
 */
package com.android.speaking.mine.presenter;

import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.NetWorkManager;
import com.android.speaking.base.BaseModel;

import io.reactivex.Observable;

public class AddFriendModel extends BaseModel {
    Observable<ApiResponse> applyFriend(int friendId, int userId) {
        return NetWorkManager.getRequest().applyFriend(friendId, userId);
    }
}
