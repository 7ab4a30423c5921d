package com.android.speaking.main.presenter;

import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.NetWorkManager;
import com.android.speaking.base.BaseModel;
import com.android.speaking.bean.QQUserInfoBean;
import com.android.speaking.bean.ThirdLoginBean;

import io.reactivex.Observable;

/**
 * Both calls only forward to the shared request client.
 */
public class LoginModel extends BaseModel {
    /**
     * 第三方登录
     * @param authType 登录类型
     * @param openId openId {@link com.tencent.connect.auth.QQToken#getOpenId()}
     * @param userInfoJson QQ 用户信息 JSON
     * @return ApiResponse
     */
    Observable<ApiResponse<ThirdLoginBean>> thirdLogin(String authType, String openId, String userInfoJson) {
        return NetWorkManager.getRequest()
                                 .thirdLogin(authType, openId, userInfoJson);
    }

    /**
     * 获取 QQ 用户信息
     * @param accessToken access token. {@link com.tencent.connect.auth.QQToken#getAccessToken()}
     * @param appId app id
     * @param openId open id {@link com.tencent.connect.auth.QQToken#getOpenId()}
     * @return QQUserInfoBean
     */
    Observable<QQUserInfoBean> getQQUserInfo(String accessToken, String appId, String openId) {
        // Returns the profile bean directly rather than wrapped in ApiResponse, so success is
        // judged from its ret field, not from isSuccess.
        return NetWorkManager.getRequest()
                                 .getQQUserInfo(accessToken, appId, openId);
    }
}
