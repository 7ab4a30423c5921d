/*
 * Looks up a user by mobile number for the given uid through the shared request interface and
 * returns the response unchanged.
 */
package com.android.speaking.mine.presenter;

import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.NetWorkManager;
import com.android.speaking.base.BaseModel;
import com.android.speaking.bean.SearchFriendBean;

import io.reactivex.Observable;

public class SearchFriendModel extends BaseModel {
    Observable<ApiResponse<SearchFriendBean>> searchFriend(int uid, String mobile) {
        return NetWorkManager.getRequest().searchFriend(uid, mobile);
    }
}
