/*
 * Drives a chat screen's server calls: uploading an image, sending a message, loading a page of
 * history, accepting a practice invite and clearing the history. Each method builds a request
 * through the model, adding the current user id from AppUtils where the model takes one. It
 * applies the shared scheduler transformer and then the view's lifecycle binding, and subscribes
 * an observer that turns the ApiResponse into one view callback. A refused response goes to
 * onFailed with its message, except in history loading, which falls back to an empty list.
 */
package com.android.speaking.mine.presenter;

import android.text.TextUtils;

import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.RxSchedulers;
import com.android.speaking.bean.ChatBean;
import com.android.speaking.bean.UploadBean;
import com.android.speaking.utils.AppUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ChatRoomPresenter extends ChatRoomContract.Presenter {

    public ChatRoomPresenter(ChatRoomContract.View view, ChatRoomModel model) {
        super(view, model);
    }

    @Override
    public void uploadImage(String imagePath) {
        // The path is wrapped as it is, with no existence check; OkHttp reads the file's bytes
        // when the request body is written, not at this point.
        File file = new File(imagePath);
        RequestBody requestFile =
                RequestBody.create(
                        file,
                        MediaType.parse("multipart/form-data")
                );
        // The part is sent under the form field name file, with the file's own name as the
        // filename, so for /sdcard/a/b.jpg the filename sent is b.jpg.
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        getModel().uploadFile(body)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<UploadBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The loading indicator appears as soon as the subscription starts, before
                        // any response, and both the result path and the error path end by hiding
                        // it.
                        getView().showLoading("上传中");
                    }

                    @Override
                    public void onNext(ApiResponse<UploadBean> response) {
                        // A false isSuccess is a refusal carried inside a normal response; its
                        // message goes to onFailed and uploadImageSuccess is not called.
                        if (response.isSuccess()) {
                            getView().uploadImageSuccess(response.getData());
                        } else {
                            getView().onFailed(response.getMsg());
                        }
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures that produce no response arrive here instead of onNext, so the
                        // loading indicator has to be hidden here as well.
                        getView().onFailed(e.getMessage());
                        getView().hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void sendChatMessage(int targetId, int type, String content) {
        // Only label messages are checked, and TextUtils.isEmpty treats null and an empty string
        // alike; messages of any other type are sent even with empty content.
        if (type == ChatBean.TYPE_LABEL && TextUtils.isEmpty(content)) {
            getView().onFailed("内容不能为空");
            return;
        }
        // No loading indicator is shown for sending, so the observer only has to report success or
        // failure.
        getModel().sendChatMessage(AppUtils.getUid(), targetId, type, content)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<ChatBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse<ChatBean> response) {
                        if (response.isSuccess()) {
                            getView().sendMessageSuccess(response.getData());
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

    /**
     * page is final so the anonymous observer can capture it and hand the same page number back
     * with whatever list it delivers.
     */
    @Override
    public void getChatRecordList(int friendId, final int page) {
        getModel().getChatRecordList(AppUtils.getUid(), friendId, page)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<List<ChatBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse<List<ChatBean>> response) {
                        if (response.isSuccess()) {
                            getView().setChatRecordList(response.getData(), page);
                        } else {
                            // A refused response and an error (below) both deliver an empty list
                            // for the requested page instead of calling onFailed, so the view
                            // still gets a result for that page; if page 3 fails, the view
                            // receives an empty list with page 3.
                            getView().setChatRecordList(new ArrayList<>(), page);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().setChatRecordList(new ArrayList<>(), page);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void agreePracticeInvite(int friendId, int themeId) {
        // friendId and themeId are passed to the server unchanged, and the current uid is added.
        getModel().agreePracticeInvite(AppUtils.getUid(), friendId, themeId)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // An empty string is passed as the loading label here, as in
                        // clearChatRecord.
                        getView().showLoading("");
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        if (response.isSuccess()) {
                            getView().agreeSuccess();
                        } else {
                            getView().onFailed(response.getMsg());
                        }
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
    public void clearChatRecord(int targetId) {
        getModel().clearChatRecord(AppUtils.getUid(), targetId)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        if (response.isSuccess()) {
                            // Only the success callback differs from agreePracticeInvite; the
                            // loading, failure and hide-loading steps are the same.
                            getView().clearSuccess();
                        } else {
                            getView().onFailed(response.getMsg());
                        }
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
}
