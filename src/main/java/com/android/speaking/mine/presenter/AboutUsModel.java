/*
 * Returns the About Us request from the shared request interface as an Observable. It is
 * package-private, so only classes in this package can call it.
 */
package com.android.speaking.mine.presenter;

import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.NetWorkManager;
import com.android.speaking.base.BaseModel;

import io.reactivex.Observable;

public class AboutUsModel extends BaseModel {
    Observable<ApiResponse<String>> getAboutUs() {
        return NetWorkManager.getRequest().getAboutUs();
    }
}
