/*
 * Wraps two friend-request calls on NetWorkManager's request interface. One fetches a page of
 * requests for a user id; the other sends the user's chosen type code for one request id.
 */
package com.android.speaking.mine.presenter;

import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.NetWorkManager;
import com.android.speaking.base.BaseModel;
import com.android.speaking.bean.FriendApplyItemBean;

import io.reactivex.Observable;

import java.util.List;

public class NewFriendListModel  extends BaseModel {

    Observable<ApiResponse<List<FriendApplyItemBean>>> getFriendApplyList(int id, int page){
        return NetWorkManager.getRequest().getFriendApplyList(id, page);
    }

    /**
     * Arguments are forwarded in the order uid, applyId, type.
     */
    Observable<ApiResponse> processFriendApply(int uid, int applyId, int type){
        return NetWorkManager.getRequest().processFriendApply(uid, applyId, type);
    }
}
