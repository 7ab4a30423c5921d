/*
 * Fetches one page of the message center for a user id through NetWorkManager's request interface.
 * The method is package-private, so only code in this package, such as its presenter, can call it.
 */
package com.android.speaking.mine.presenter;

import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.NetWorkManager;
import com.android.speaking.base.BaseModel;
import com.android.speaking.bean.MessageCenterBean;

import io.reactivex.Observable;

public class MyMessageModel extends BaseModel {

    Observable<ApiResponse<MessageCenterBean>> getMyMessageList(int id, int page){
        return NetWorkManager.getRequest().getMyMessageList(id, page);
    }
}
