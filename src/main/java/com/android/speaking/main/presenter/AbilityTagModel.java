package com.android.speaking.main.presenter;

import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.NetWorkManager;
import com.android.speaking.base.BaseModel;
import com.android.speaking.bean.AbilityTagDescBean;

import io.reactivex.Observable;

/**
 * Each method only forwards to the shared request client and returns its Observable.
 */
public class AbilityTagModel extends BaseModel {
    /**
     * 修改个人资料
     * @param uid 用户id
     * @param abilityTag 能力标签 id
     * @param avatar 用户头像
     * @param nickname 用户昵称
     * @param sex 用户性别
     * @return ApiResponse
     */
    Observable<ApiResponse> editUserInfo(int uid, Integer abilityTag, String avatar,
                                         String nickname, Integer sex) {
        // The boxed parameters let callers pass null for fields they do not set. editAbilityTag
        // passes null for nickname, avatar and sex.
        return NetWorkManager.getRequest().editUserInfo(uid, abilityTag, avatar, nickname, sex);
    }

    /**
     * 获取能力标签说明
     * @return ApiResponse
     */
    Observable<ApiResponse<AbilityTagDescBean>> getAbilityTagDesc() {
        return NetWorkManager.getRequest().getAbilityTagDesc();
    }
}
