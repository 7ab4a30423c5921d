package com.android.speaking.room.presenter;

import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.NetWorkManager;
import com.android.speaking.base.BaseModel;
import com.android.speaking.bean.ChatBean;
import com.android.speaking.bean.FriendBean;

import io.reactivex.Observable;

import java.util.List;

public class InviteFriendModel extends BaseModel {
    /**
     * The list is filtered per roomId by the request, not on the client.
     */
    Observable<ApiResponse<List<FriendBean>>> getCanInviteFriendList(int uid,int roomId){
        return NetWorkManager.getRequest().getCanInviteFriendList(uid,roomId);
    }
    /**
     * A general chat send. Invites use it with type 3 and the friend id as content.
     */
    Observable<ApiResponse<ChatBean>> sendChatMessage(int uid,int roomId,int type,String content){
        return NetWorkManager.getRequest().sendChatMessage(uid,roomId,type,content);
    }
}
