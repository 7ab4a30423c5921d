/*
 * Holds the talk room's network calls: each method forwards its arguments unchanged to the request
 * object from NetWorkManager and returns the resulting Observable for the presenter to schedule
 * and subscribe to.
 */
package com.android.speaking.room.presenter;

import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.NetWorkManager;
import com.android.speaking.base.BaseModel;
import com.android.speaking.bean.ThemeDetailsBean;
import com.android.speaking.bean.UserInfoBean;

import io.reactivex.Observable;

public class TalkRoomModel extends BaseModel {

    /**
     * These methods are package-private, so only classes in this presenter package, such as
     * TalkRoomPresenter, can call them.
     */
    Observable<ApiResponse<UserInfoBean>> getUserInfo(int userId, Integer uid){
        return NetWorkManager.getRequest().getUserInfo(userId,uid);
    }

    Observable<ApiResponse<ThemeDetailsBean>> getThemeDetails(int uid, int themeId, Integer roomId){
        return NetWorkManager.getRequest().getThemeDetails(uid,themeId,roomId);
    }

    /**
     * roomId and commentId are boxed and may be null.
     */
    Observable<ApiResponse<Void>> giveLike(int uid, int fromUid, int type, Integer roomId, Integer commentId){
        return NetWorkManager.getRequest().giveLike(uid,fromUid,type,roomId,commentId);
    }

    Observable<ApiResponse<String>> getUserSig(int uid){
        return NetWorkManager.getRequest().getUserSig(uid);
    }

    /**
     * startTalk, taskDone and jump return a raw ApiResponse, so callers can check success and
     * message but get no typed data.
     */
    Observable<ApiResponse> startTalk(int uid, int roomId){
        return NetWorkManager.getRequest().startTalk(uid,roomId);
    }

    Observable<ApiResponse> taskDone(int uid, int roomId, int part){
        return NetWorkManager.getRequest().taskDone(uid,roomId,part);
    }

    Observable<ApiResponse> jump(int uid, int roomId){
        return NetWorkManager.getRequest().jump(uid,roomId);
    }
}
