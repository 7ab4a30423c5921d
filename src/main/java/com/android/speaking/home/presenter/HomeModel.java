/*
 * Wraps the three home screen requests, for banners, video info and themes, as observables from
 * NetWorkManager's request interface. It only builds the requests. Subscribing, threading and
 * lifecycle binding are done by the caller.
 */
package com.android.speaking.home.presenter;

import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.NetWorkManager;
import com.android.speaking.base.BaseModel;
import com.android.speaking.bean.BannerItemBean;
import com.android.speaking.bean.ThemeBean;
import com.android.speaking.bean.VideoBean;

import io.reactivex.Observable;

import java.util.List;

public class HomeModel extends BaseModel {

    Observable<ApiResponse<List<BannerItemBean>>> getBannerList() {
        return NetWorkManager.getRequest().getBannerList();
    }

    Observable<ApiResponse<VideoBean>> getVideoInfo() {
        return NetWorkManager.getRequest().getVideoInfo();
    }

    /**
     * Same request as AllThemeListModel.getThemeList; the caller picks isRec and page.
     */
    Observable<ApiResponse<List<ThemeBean>>> getThemeList(int isRec, int uid, String type, int page) {
        return NetWorkManager.getRequest().getThemeList(isRec, uid, type, page);
    }

}
