package com.android.speaking.mine.presenter;

import com.android.speaking.api.NetWorkManager;
import com.android.speaking.base.BaseModel;
import com.android.speaking.bean.RankResponseBean;

import io.reactivex.Observable;

public class RankListModel extends BaseModel {
    /**
     * Passes uid, type and group unchanged to the shared request interface.
     */
    Observable<RankResponseBean> getRankList(int uid, String type, String group) {
        return NetWorkManager.getRequest().getRankList(uid, type, group);
    }
}
