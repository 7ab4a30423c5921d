/*
 * Wraps the three profile requests used by the settings screen: reading user info, editing profile
 * fields and uploading a multipart file. Each is forwarded unchanged to the shared request
 * interface.
 */
package com.android.speaking.mine.presenter;

import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.NetWorkManager;
import com.android.speaking.base.BaseModel;
import com.android.speaking.bean.UploadBean;
import com.android.speaking.bean.UserInfoBean;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Part;

public class SettingModel extends BaseModel {

    /**
     * userId may be null, and SettingPresenter passes null here.
     */
    Observable<ApiResponse<UserInfoBean>> getUserInfo(int uid, Integer userId) {
        return NetWorkManager.getRequest().getUserInfo(uid, userId);
    }

    /**
     * Any of level, header, nickname or gender may be null. SettingPresenter sends null for level
     * and nickname.
     */
    Observable<ApiResponse> editUserInfo(int uid, Integer level, String header, String nickname, Integer gender) {
        return NetWorkManager.getRequest().editUserInfo(uid, level, header, nickname, gender);
    }

    Observable<ApiResponse<UploadBean>> uploadFile(@Part MultipartBody.Part file) {
        return NetWorkManager.getRequest().uploadFile(file);
    }
}
