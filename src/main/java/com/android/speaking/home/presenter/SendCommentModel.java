/*
 * Builds the comment post request. Its argument order is uid, content, tid, which differs from the
 * presenter's tid, content.
 */
package com.android.speaking.home.presenter;

import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.NetWorkManager;
import com.android.speaking.base.BaseModel;
import com.android.speaking.bean.CommentBean;

import io.reactivex.Observable;

public class SendCommentModel extends BaseModel {

    Observable<ApiResponse<CommentBean>> sendComment(int uid, String content, int tid) {
        return NetWorkManager.getRequest().sendComment(uid, content, tid);
    }
}
