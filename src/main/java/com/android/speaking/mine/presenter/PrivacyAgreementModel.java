/*
 * Fetches the privacy agreement text from NetWorkManager's request interface with no arguments.
 */
package com.android.speaking.mine.presenter;

import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.NetWorkManager;
import com.android.speaking.base.BaseModel;

import io.reactivex.Observable;

public class PrivacyAgreementModel extends BaseModel {
    Observable<ApiResponse<String>> getPrivacyAgreement(){
        return NetWorkManager.getRequest().getPrivacyAgreement();
    }
}
