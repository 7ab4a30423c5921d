/*
 * Fetches the complete title level list, without a uid or any other parameter, through the shared
 * request interface.
 */
package com.android.speaking.mine.presenter;

import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.NetWorkManager;
import com.android.speaking.base.BaseModel;
import com.android.speaking.bean.TitleLevelBean;

import io.reactivex.Observable;

import java.util.List;

public class TitleLevelModel extends BaseModel {
    Observable<ApiResponse<List<TitleLevelBean>>> getTitleLevelList() {
        return NetWorkManager.getRequest().getTitleLevelList();
    }
}
