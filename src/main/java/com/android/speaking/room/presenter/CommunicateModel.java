/*
 * Thin model that turns each room call into an Observable from the shared network request object.
 * It does no validation, threading or error handling of its own; the presenter adds all of that.
 */
package com.android.speaking.room.presenter;

import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.NetWorkManager;
import com.android.speaking.base.BaseModel;
import com.android.speaking.bean.ChatBean;
import com.android.speaking.bean.UploadBean;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Part;

public class CommunicateModel extends BaseModel {
    Observable<ApiResponse<UploadBean>> uploadFile(@Part MultipartBody.Part file) {
        return NetWorkManager.getRequest().uploadFile(file);
    }

    Observable<ApiResponse<ChatBean>> sendChatInRoom(int uid, int roomId, int type, String content) {
        return NetWorkManager.getRequest().sendChatInRoom(uid, roomId, type, content);
    }
}
