/*
 * Loads pages of the current user's notes and deletes single notes, passing each server reply to
 * the view. Both calls take the uid from AppUtils, run the model's Observable through the shared
 * scheduler and lifecycle transformers, and subscribe with an anonymous Observer. A list load
 * reports its result through setNotesList and, on failure, onFailed. A delete wraps the request in
 * showLoading and hideLoading.
 */
package com.android.speaking.room.presenter;

import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.RxSchedulers;
import com.android.speaking.bean.NotesBean;
import com.android.speaking.utils.AppUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class NotesListPresenter extends NotesListContract.Presenter {

    public NotesListPresenter(NotesListContract.View view, NotesListModel model) {
        super(view, model);
    }

    @Override
    public void getNotesList(final int page) {
        getModel().getNotesList(AppUtils.getUid(), page)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<List<NotesBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse<List<NotesBean>> response) {
                        if (response.isSuccess()){
                            getView().setNotesList(response.getData(),page,response.isNothing());
                        }else {
                            // On a failed reply the view still gets setNotesList, with an empty
                            // list and the nothing flag set to true, before onFailed shows the
                            // message.
                            getView().setNotesList(new ArrayList<>(),page,true);
                            getView().onFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A null list keeps the rows already shown, and more pages stay loadable.
                        getView().setNotesList(null,page,false);
                        getView().onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void deleteNotes(final NotesBean bean) {
        // The bean itself, not just its id, is captured so onDeleteSuccess hands the view the same
        // object it asked to delete.
        getModel().deleteNotes(bean.getId(),AppUtils.getUid())
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<Void>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showLoading("");
                    }

                    @Override
                    public void onNext(ApiResponse<Void> response) {
                        if (response.isSuccess()){
                            getView().onDeleteSuccess(bean);
                        }else {
                            getView().onFailed(response.getMsg());
                        }
                        // hideLoading runs after either branch; onComplete does nothing, so this
                        // line and onError are where the loading shown in onSubscribe is cleared.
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
