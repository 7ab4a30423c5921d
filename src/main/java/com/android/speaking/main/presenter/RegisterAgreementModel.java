/*
 * Returns the network request for the registration agreement text, wrapped in an ApiResponse whose
 * data is a String.
 */
package com.android.speaking.main.presenter;

import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.NetWorkManager;
import com.android.speaking.base.BaseModel;

import io.reactivex.Observable;

/**
 * 注册协议
 */
public class RegisterAgreementModel extends BaseModel {
    Observable<ApiResponse<String>> getRegisterAgreement() {
        return NetWorkManager.getRequest().getRegisterAgreement();
    }
}
