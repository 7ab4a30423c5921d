package com.android.speaking.room.presenter;

import com.android.speaking.base.BasePresenter;
import com.android.speaking.base.BaseView;
import com.android.speaking.bean.NotesBean;

import java.util.List;

/**
 * Contract for the paged notes list and for deleting a single note.
 */
public interface NotesListContract {
    interface View extends BaseView {
        /**
         * Each page of data arrives together with its page number and whether no more pages
         * follow, in a single call.
         */
        void setNotesList(List<NotesBean> data,int page,boolean noMore);

        /**
         * The deleted note object itself is handed back, so the view can remove that exact entry.
         */
        void onDeleteSuccess(NotesBean data);
    }

    abstract class Presenter extends BasePresenter<View, NotesListModel> {

        public Presenter(View mView, NotesListModel mModel) {
            super(mView, mModel);
        }

        public abstract void getNotesList(int page);

        public abstract void deleteNotes(NotesBean notes);
    }
}
