/*
 * Requests one page of official messages for a user id from NetWorkManager's request interface. It
 * returns the response stream for the caller to compose and subscribe.
 */
package com.android.speaking.mine.presenter;

import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.NetWorkManager;
import com.android.speaking.base.BaseModel;
import com.android.speaking.bean.OfficialMessageBean;

import io.reactivex.Observable;

import java.util.List;

public class OfficialMsgListModel extends BaseModel {
    Observable<ApiResponse<List<OfficialMessageBean>>> getOfficialMsgList(int id, int page){
        return NetWorkManager.getRequest().getOfficialMsgList(id, page);
    }
}
