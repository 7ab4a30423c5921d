/*
 * Forwards the four match calls to the shared network request object, each with the user id as the
 * first argument. Responses are raw ApiResponse with no typed data.
 */
package com.android.speaking.room.presenter;

import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.NetWorkManager;
import com.android.speaking.base.BaseModel;

import io.reactivex.Observable;

public class MatchModel extends BaseModel {
    /**
     * themeId stays an Integer, so a null value reaches the request as is.
     */
    Observable<ApiResponse> startMatch(int uid, Integer themeId){
        return NetWorkManager.getRequest().startMatch(uid, themeId);
    }

    /**
     * Cancelling carries only the user id, with no theme or match id.
     */
    Observable<ApiResponse> cancelMatch(int uid){
        return NetWorkManager.getRequest().cancelMatch(uid);
    }

    /**
     * Confirm and refuse take the same arguments and differ only in the request they call.
     */
    Observable<ApiResponse> confirmMatch(int uid,int matchId){
        return NetWorkManager.getRequest().confirmMatch(uid,matchId);
    }

    Observable<ApiResponse> refuseMatch(int uid,int matchId){
        return NetWorkManager.getRequest().refuseMatch(uid,matchId);
    }

}
