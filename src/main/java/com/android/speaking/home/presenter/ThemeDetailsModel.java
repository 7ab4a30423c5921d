package com.android.speaking.home.presenter;

import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.NetWorkManager;
import com.android.speaking.base.BaseModel;
import com.android.speaking.bean.CommentBean;
import com.android.speaking.bean.ThemeDetailsBean;

import io.reactivex.Observable;

import java.util.List;

public class ThemeDetailsModel extends BaseModel {

    /**
     * roomId is boxed so that it can be null; ThemeDetailsPresenter always passes null.
     */
    Observable<ApiResponse<ThemeDetailsBean>> getThemeDetails(int uid, int tid, Integer roomId) {
        return NetWorkManager.getRequest().getThemeDetails(uid, tid, roomId);
    }

    /**
     * Returns a raw ApiResponse whose data the presenter never reads.
     */
    Observable<ApiResponse> collectTheme(int uid, int themeId) {
        return NetWorkManager.getRequest().collectTheme(uid, themeId);
    }

    Observable<ApiResponse<List<CommentBean>>> getCommentList(int uid, int tid, int page) {
        return NetWorkManager.getRequest().getCommentList(uid, tid, page);
    }

    Observable<ApiResponse> deleteComment(int uid, int cid) {
        return NetWorkManager.getRequest().deleteComment(uid, cid);
    }

    /**
     * The presenter passes the comment author's uid as uid and the current user as fromUid. roomId
     * and commentId are boxed so that either can be null.
     */
    Observable<ApiResponse<Void>> giveLike(int uid, int fromUid, int type, Integer roomId, Integer commentId) {
        return NetWorkManager.getRequest().giveLike(uid, fromUid, type, roomId, commentId);
    }
}
