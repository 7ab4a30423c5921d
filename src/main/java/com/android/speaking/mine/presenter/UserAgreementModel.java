/*
 * Fetches the user agreement text, without parameters, through the shared request interface.
 */
package com.android.speaking.mine.presenter;

import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.NetWorkManager;
import com.android.speaking.base.BaseModel;

import io.reactivex.Observable;

public class UserAgreementModel extends BaseModel {
    Observable<ApiResponse<String>> getUserAgreement() {
        return NetWorkManager.getRequest().getUserAgreement();
    }
}
