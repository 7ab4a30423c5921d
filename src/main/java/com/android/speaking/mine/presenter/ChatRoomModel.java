/*
 * Provides one method per chat operation. Each forwards its arguments unchanged to the shared
 * request interface and returns the Observable it gets back. Every chat call except the upload
 * takes the sender id first and the receiver id second.
 */
package com.android.speaking.mine.presenter;

import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.NetWorkManager;
import com.android.speaking.base.BaseModel;
import com.android.speaking.bean.ChatBean;
import com.android.speaking.bean.UploadBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Part;

public class ChatRoomModel extends BaseModel {
    Observable<ApiResponse<UploadBean>> uploadFile(@Part MultipartBody.Part part) {
        return NetWorkManager.getRequest().uploadFile(part);
    }

    /**
     * Resolves to the created ChatBean, which the presenter passes to sendMessageSuccess.
     */
    Observable<ApiResponse<ChatBean>> sendChatMessage(int senderId, int receiverId, int type, String msg) {
        return NetWorkManager.getRequest().sendChatMessage(senderId, receiverId, type, msg);
    }

    /**
     * page is passed through as given; this class does not check its range.
     */
    Observable<ApiResponse<List<ChatBean>>> getChatRecordList(int senderId, int receiverId, int page) {
        return NetWorkManager.getRequest().getChatRecordList(senderId, receiverId, page);
    }

    /**
     * Returns an untyped ApiResponse because only success and message matter for accepting an
     * invite.
     */
    Observable<ApiResponse> agreePracticeInvite(int senderId, int receiverId, int themeId) {
        return NetWorkManager.getRequest().agreePracticeInvite(senderId, receiverId, themeId);
    }

    /**
     * Clears the record between the two ids given; the result carries no data beyond success and
     * message.
     */
    Observable<ApiResponse> clearChatRecord(int senderId, int receiverId) {
        return NetWorkManager.getRequest().clearChatRecord(senderId, receiverId);
    }
}
