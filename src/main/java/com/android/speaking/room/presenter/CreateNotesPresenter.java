/*
 * Checks that note text is non-empty, then sends a create or edit request with the current user id
 * and reports the outcome through the view. Both methods share one pattern: loading is shown on
 * subscribe, then a success callback or onFailed with the server message runs, and the loading is
 * hidden after either the response or an error.
 */
package com.android.speaking.room.presenter;

import android.text.TextUtils;

import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.RxSchedulers;
import com.android.speaking.utils.AppUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CreateNotesPresenter extends CreateNotesContract.Presenter {
    public CreateNotesPresenter(CreateNotesContract.View mView, CreateNotesModel mModel) {
        super(mView, mModel);
    }

    @Override
    public void createNotes(String content) {
        // TextUtils.isEmpty rejects only null and "", so whitespace such as "   " passes and is
        // sent.
        if (TextUtils.isEmpty(content)){
            getView().onFailed("请输入笔记内容");
            return;
        }
        getModel()
                .createNotes(AppUtils.getUid(),content)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void onNext(ApiResponse<Void> response) {
                        if(response.isSuccess()){
                            getView().createNotesSuccess();
                        }else{
                            getView().onFailed(response.getMsg());
                        }
                        // Placed after both branches, so a rejected create also clears the
                        // indicator.
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception message is shown as is, and Throwable.getMessage may
                        // return null.
                        getView().onFailed(e.getMessage());
                        getView().hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void editNotes(int notesId, String content) {
        // Same check as createNotes; the note id itself is not checked here and goes to the
        // request unchanged.
        if (TextUtils.isEmpty(content)){
            getView().onFailed("请输入笔记内容");
            return;
        }
        // The user id is passed last to match the parameter order of the model's editNotes.
        getModel()
                .editNotes(notesId,content,AppUtils.getUid())
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void onNext(ApiResponse<Void> response) {
                        if(response.isSuccess()){
                            // Carries no data, since the response body type is Void.
                            getView().editNotesSuccess();
                        }else{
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
