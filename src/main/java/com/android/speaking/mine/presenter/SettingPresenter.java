/*
 * Drives the settings screen through three independent requests: loading the signed-in user's
 * profile, uploading a local image as multipart form data, and saving a new header and gender. The
 * profile and edit calls take the uid from AppUtils. Each request is bound to the view's lifecycle
 * and reports back through the matching SettingContract.View callback or onFailed. The methods
 * share no state beyond the view and model, so they can be called in any order.
 */
package com.android.speaking.mine.presenter;

import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.RxSchedulers;
import com.android.speaking.bean.UploadBean;
import com.android.speaking.bean.UserInfoBean;
import com.android.speaking.utils.AppUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SettingPresenter extends SettingContract.Presenter {
    public SettingPresenter(SettingContract.View view, SettingModel model) {
        super(view, model);
    }

    @Override
    public void getUserInfo() {
        // userId is null, so the request identifies the user only by the caller's uid.
        getModel().getUserInfo(AppUtils.getUid(), null)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<UserInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse<UserInfoBean> userInfoBeanApiResponse) {
                        if (userInfoBeanApiResponse.isSuccess()) {
                            getView().setUserInfo(userInfoBeanApiResponse.getData());
                        } else {
                            getView().onFailed(userInfoBeanApiResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void uploadImage(String path) {
        // The file is only wrapped here. OkHttp reads its bytes when it writes the request body,
        // so an unreadable path fails inside the request and not on this line.
        File imageFile = new File(path);
        RequestBody requestFile =
                RequestBody.create(imageFile, MediaType.parse("multipart/form-data"));
        // The form field is named file, and the filename sent is the last path segment. For
        // example, the path /sdcard/p/a.jpg sends a.jpg.
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", imageFile.getName(), requestFile);
        getModel().uploadFile(body)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<UploadBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showLoading("上传中");
                    }

                    @Override
                    public void onNext(ApiResponse<UploadBean> uploadBeanApiResponse) {
                        // On success the loading indicator is not hidden here. It is hidden only
                        // for a failed response or an error.
                        if (uploadBeanApiResponse.isSuccess()) {
                            getView().uploadImageSuccess(uploadBeanApiResponse.getData());
                        } else {
                            getView().onFailed(uploadBeanApiResponse.getMsg());
                            getView().hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only hide the indicator, and the view gets no onFailed message
                        // for them.
                        getView().hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void editUserInfo(String header, Integer gender) {
        // Only header and gender change. level and nickname are sent as null.
        getModel().editUserInfo(AppUtils.getUid(), null, header, null,
                gender)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        if (apiResponse.isSuccess()) {
                            // header and gender are the method's own arguments, captured by the
                            // anonymous observer, so the view gets exactly what was sent.
                            getView().editUserInfoSuccess(header, gender);
                        } else {
                            getView().onFailed(apiResponse.getMsg());
                        }
                        // hideLoading runs after either branch.
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
