package com.android.speaking.home.presenter;

import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.NetWorkManager;
import com.android.speaking.base.BaseModel;
import com.android.speaking.bean.ThemeBean;

import io.reactivex.Observable;

import java.util.List;

public class AllThemeListModel extends BaseModel {

    /**
     * Passes the arguments straight through in the order mold, uid, favorite, page.
     */
    Observable<ApiResponse<List<ThemeBean>>> getThemeList(int mold, int uid, String favorite, int page) {
        return NetWorkManager.getRequest().getThemeList(mold, uid, favorite, page);
    }
}
