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
     * The list is filtered per themeId by the request, not on the client.
     */
    Observable<ApiResponse<List<FriendBean>>> getCanInviteFriendList(int uid,int themeId){
        return NetWorkManager.getRequest().getCanInviteFriendList(uid,themeId);
    }
    /**
     * A general chat send. Invites use it with type 3 and the theme id as content.
     */
    Observable<ApiResponse<ChatBean>> sendChatMessage(int uid,int friendUid,int type,String content){
        return NetWorkManager.getRequest().sendChatMessage(uid,friendUid,type,content);
    }
}
