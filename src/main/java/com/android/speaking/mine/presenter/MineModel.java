/*
 * Wraps the three profile page requests, passing every argument straight to the shared network
 * request.
 */
package com.android.speaking.mine.presenter;

import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.NetWorkManager;
import com.android.speaking.base.BaseModel;
import com.android.speaking.bean.AdvBean;
import com.android.speaking.bean.UserInfoBean;

import io.reactivex.Observable;

public class MineModel extends BaseModel {
    /**
     * targetId is boxed so callers can pass null, as MinePresenter does alongside the current uid.
     */
    Observable<ApiResponse<UserInfoBean>> getUserInfo(int uid, Integer targetId) {
        return NetWorkManager.getRequest().getUserInfo(uid, targetId);
    }

    Observable<ApiResponse<AdvBean>> getAdvInfo() {
        return NetWorkManager.getRequest().getAdvInfo();
    }

    Observable<ApiResponse<Integer>> getUnreadMessageCount(int uid) {
        return NetWorkManager.getRequest().getUnreadMessageCount(uid);
    }
}
