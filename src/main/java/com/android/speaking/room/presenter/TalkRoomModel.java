package com.android.speaking.room.presenter;

import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.NetWorkManager;
import com.android.speaking.base.BaseModel;
import com.android.speaking.bean.ThemeDetailsBean;
import com.android.speaking.bean.UserInfoBean;

import io.reactivex.Observable;

/**
 * Thin wrappers over NetWorkManager.getRequest(). Threading is not set here; the presenter applies
 * the schedulers. The methods are package-private.
 */
public class TalkRoomModel extends BaseModel {

    Observable<ApiResponse<UserInfoBean>> getUserInfo(int userId, Integer uid){
        return NetWorkManager.getRequest().getUserInfo(userId,uid);
    }

    /**
     * roomId is a boxed Integer so the request can take null. TalkRoomPresenter always passes a
     * plain int.
     */
    Observable<ApiResponse<ThemeDetailsBean>> getThemeDetails(int uid, int themeId, Integer roomId){
        return NetWorkManager.getRequest().getThemeDetails(uid,themeId,roomId);
    }

    /**
     * commentId and replyId are boxed and may be null.
     */
    Observable<ApiResponse<Void>> giveLike(int id, int uid, int type, Integer commentId, Integer replyId){
        return NetWorkManager.getRequest().giveLike(id,uid,type,commentId,replyId);
    }

    Observable<ApiResponse<String>> getUserSig(int uid){
        return NetWorkManager.getRequest().getUserSig(uid);
    }

    /**
     * These return a raw ApiResponse with no data type. Callers read only its success flag and
     * message.
     */
    Observable<ApiResponse> startTalk(int uid, int themeId){
        return NetWorkManager.getRequest().startTalk(uid,themeId);
    }

    Observable<ApiResponse> taskDone(int uid, int taskId, int type){
        return NetWorkManager.getRequest().taskDone(uid,taskId,type);
    }

    Observable<ApiResponse> jump(int uid, int id){
        return NetWorkManager.getRequest().jump(uid,id);
    }
}
