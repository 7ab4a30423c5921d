package com.android.speaking.home.presenter;

import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.NetWorkManager;
import com.android.speaking.base.BaseModel;
import com.android.speaking.bean.ThemeBean;

import io.reactivex.Observable;

import java.util.List;

public class AllThemeListModel extends BaseModel {

    /**
     * Passes the arguments straight through in the order isRec, uid, type, page.
     */
    Observable<ApiResponse<List<ThemeBean>>> getThemeList(int isRec, int uid, String type, int page) {
        return NetWorkManager.getRequest().getThemeList(isRec, uid, type, page);
    }
}
