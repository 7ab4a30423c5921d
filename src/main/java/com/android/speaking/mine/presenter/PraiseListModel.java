/*
 * Requests one page of praise entries for a user id from NetWorkManager's request interface and
 * returns the stream for the presenter to compose and subscribe.
 */
package com.android.speaking.mine.presenter;

import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.NetWorkManager;
import com.android.speaking.base.BaseModel;
import com.android.speaking.bean.PraiseItemBean;

import io.reactivex.Observable;

import java.util.List;

public class PraiseListModel extends BaseModel {
    Observable<ApiResponse<List<PraiseItemBean>>> getPraiseList(int id, int page){
        return NetWorkManager.getRequest().getPraiseList(id, page);
    }
}
