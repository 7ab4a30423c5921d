/*
 * Validates chat input, builds a multipart image upload, and runs each request through the model,
 * the shared scheduler transformer and the view's lifecycle transformer before subscribing.
 * Results go back only through view callbacks: a success callback with the response data, or
 * onFailed with the server message or the exception message. Uploads show a loading indicator from
 * subscription until a result or error arrives, while chat sends show none.
 */
package com.android.speaking.room.presenter;

import android.text.TextUtils;

import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.RxSchedulers;
import com.android.speaking.bean.ChatBean;
import com.android.speaking.bean.UploadBean;
import com.android.speaking.utils.AppUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CommunicatePresenter extends CommunicateContract.Presenter {
    public CommunicatePresenter(CommunicateContract.View mView, CommunicateModel mModel) {
        super(mView, mModel);
    }

    @Override
    public void uploadImage(String path) {
        // The file is not opened here; OkHttp reads its bytes only when the request body is
        // written.
        File file = new File(path);
        RequestBody requestFile =
                RequestBody.create(file,
                        MediaType.parse("multipart/form-data"));
        // The form field is named "file" and carries only the last path segment as its file name,
        // so "/storage/pics/a.jpg" is sent as "a.jpg".
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        getModel()
                .uploadFile(body)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<UploadBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showLoading("上传中");
                    }

                    @Override
                    public void onNext(ApiResponse<UploadBean> response) {
                        if (response.isSuccess()) {
                            getView().uploadImageSuccess(response.getData());
                        } else {
                            getView().onFailed(response.getMsg());
                        }
                        // Runs after either branch, so the indicator is dismissed whether or not
                        // the server accepted the upload.
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().onFailed(e.getMessage());
                        getView().hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void sendChatInRoom(int roomId, int type, String content) {
        // A room id of 0 blocks sending before any request is made.
        if (roomId == 0) {
            getView().onFailed("练习尚未开始，暂时无法发送消息");
            return;
        }
        // Only type 1 requires content: type 1 with null or "" is rejected, while type 2 with
        // empty content is still sent.
        if (type==1 && TextUtils.isEmpty(content)){
            getView().onFailed("请输入内容");
            return;
        }
        getModel()
                .sendChatInRoom(AppUtils.getUid(), roomId, type, content)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<ChatBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse<ChatBean> response) {
                        if (response.isSuccess()) {
                            getView().sendChatSuccess(response.getData());
                        } else {
                            getView().onFailed(response.getMsg());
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
}
