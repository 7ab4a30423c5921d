/*
 * Forwards a feedback text with the user id to the shared network request and returns its
 * Observable unchanged.
 */
package com.android.speaking.mine.presenter;

import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.NetWorkManager;
import com.android.speaking.base.BaseModel;

import io.reactivex.Observable;

public class FeedbackModel extends BaseModel {
    Observable<ApiResponse> feedback(int uid, String content) {
        return NetWorkManager.getRequest().feedback(uid, content);
    }
}
