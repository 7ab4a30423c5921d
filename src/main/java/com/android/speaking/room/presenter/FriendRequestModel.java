/*
 * Forwards a friend application decision to the shared network request object. The response is a
 * raw ApiResponse, and no data is read from it.
 */
package com.android.speaking.room.presenter;

import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.NetWorkManager;
import com.android.speaking.base.BaseModel;

import io.reactivex.Observable;

public class FriendRequestModel extends BaseModel {
    Observable<ApiResponse> processFriendApply(int uid, int apply_id, int type){
        return NetWorkManager.getRequest().processFriendApply(uid,apply_id,type);
    }
}
