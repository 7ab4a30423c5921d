package com.android.speaking.mine.presenter;

import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.NetWorkManager;
import com.android.speaking.base.BaseModel;
import com.android.speaking.bean.ThemeBean;

import io.reactivex.Observable;

import java.util.List;

public class PracticeThemeModel extends BaseModel {
    /**
     * isRec, uid, type and page are forwarded in that order. The presenter passes isRec 0 and
     * type "history".
     */
    Observable<ApiResponse<List<ThemeBean>>> getThemeList(int isRec, int uid, String type, int page){
        return NetWorkManager.getRequest().getThemeList(isRec,uid, type, page);
    }

    /**
     * historyId identifies the history entry, taken from the bean's history id, not from the
     * theme.
     */
    Observable<ApiResponse> deleteHistory(int uid, int historyId){
        return NetWorkManager.getRequest().deleteHistory(uid, historyId);
    }

}
