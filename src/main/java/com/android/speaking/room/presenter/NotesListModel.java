/*
 * Forwards paged note listing and note deletion to the shared network request object; page is
 * passed through as given.
 */
package com.android.speaking.room.presenter;

import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.NetWorkManager;
import com.android.speaking.base.BaseModel;
import com.android.speaking.bean.NotesBean;

import io.reactivex.Observable;

import java.util.List;

public class NotesListModel extends BaseModel {
    Observable<ApiResponse<List<NotesBean>>> getNotesList(int uid, int page) {
        return NetWorkManager.getRequest().getNotesList(uid, page);
    }

    /**
     * The note id comes first and the user id second, the reverse of the order in getNotesList.
     */
    Observable<ApiResponse<Void>> deleteNotes(int notesId, int uid) {
        return NetWorkManager.getRequest().deleteNotes(notesId, uid);
    }
}
