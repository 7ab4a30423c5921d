package com.android.speaking.mine.presenter;

import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.NetWorkManager;
import com.android.speaking.base.BaseModel;
import com.android.speaking.bean.ThemeBean;

import io.reactivex.Observable;

import java.util.List;

public class CollectedThemeModel extends BaseModel {
    /**
     * This is the shared theme-list request. isRec and type select which list the server
     * returns.
     */
    Observable<ApiResponse<List<ThemeBean>>> getThemeList(int isRec, int uid, String type, int page) {
        return NetWorkManager.getRequest().getThemeList(isRec, uid, type, page);
    }

    /**
     * The presenter uses this request to cancel a collection as well.
     */
    Observable<ApiResponse> collectTheme(int uid, int themeId) {
        return NetWorkManager.getRequest().collectTheme(uid, themeId);
    }
}
