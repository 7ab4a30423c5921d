package com.android.speaking.main.presenter;

import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.NetWorkManager;
import com.android.speaking.base.BaseModel;
import com.android.speaking.bean.UserInfoBean;

import io.reactivex.Observable;

public class AuthCodeModel extends BaseModel {
    /**
     * 获取验证码
     * @param mobile 手机号
     * @return ApiResponse
     */
    Observable<ApiResponse> getCode(String mobile) {
        return NetWorkManager.getRequest().getCode(mobile);
    }

    /**
     * 绑定手机号
     * @param mobile 手机号
     * @param code 验证码
     * @return ApiResponse
     */
    Observable<ApiResponse<UserInfoBean>> bindMobile(String mobile, String code) {
        return NetWorkManager.getRequest().bindMobile(mobile, code);
    }

    /**
     * Unlike the bind calls, changing the number also sends the current user's uid, and the reply
     * carries no typed data.
     */
    Observable<ApiResponse> updateMobile(String mobile, int uid, String code) {
        return NetWorkManager.getRequest().updateMobile(mobile, uid, code);
    }

    /**
     * 第三方登录绑定手机号
     * @param mobile 手机号
     * @param uid 第三方 id
     * @param code 验证码
     * @return Api Response
     */
    Observable<ApiResponse<UserInfoBean>> thirdBindMobile(String mobile, String uid, String code) {
        // Works like bindMobile but also sends the third-party uid. The reply carries user info
        // in the same way.
        return NetWorkManager.getRequest()
                                 .thirdBindMobile(mobile, uid, code);
    }
}
