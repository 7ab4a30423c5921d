/*
 * Forwards a profile edit to the shared network request, passing uid, level, avatar, nickname and
 * gender unchanged, with the boxed values allowed to be null.
 */
package com.android.speaking.mine.presenter;

import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.NetWorkManager;
import com.android.speaking.base.BaseModel;

import io.reactivex.Observable;

public class EditUserModel extends BaseModel {
    Observable<ApiResponse> editUserInfo(int uid, Integer level, String avatar, String nickname, Integer gender) {
        return NetWorkManager.getRequest().editUserInfo(uid, level, avatar, nickname, gender);
    }
}
