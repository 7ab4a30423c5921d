/*
 * Pairs a notes view with a presenter that creates a note from text or rewrites an existing note
 * by id. The view learns of success through separate create and edit callbacks.
 */
package com.android.speaking.room.presenter;

import com.android.speaking.base.BasePresenter;
import com.android.speaking.base.BaseView;

public interface CreateNotesContract {
    interface View extends BaseView {
        void createNotesSuccess();
        void editNotesSuccess();
    }

    abstract class Presenter extends BasePresenter<View, CreateNotesModel> {

        public Presenter(View mView, CreateNotesModel mModel) {
            super(mView, mModel);
        }

        public abstract void createNotes(String content);

        public abstract void editNotes(int notesId,String content);
    }
}
