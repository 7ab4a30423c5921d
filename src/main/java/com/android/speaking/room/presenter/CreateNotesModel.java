/*
 * Forwards note create and edit calls to the shared network request object.
 */
package com.android.speaking.room.presenter;

import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.NetWorkManager;
import com.android.speaking.base.BaseModel;

import io.reactivex.Observable;

public class CreateNotesModel extends BaseModel {
    Observable<ApiResponse<Void>> createNotes(int uid, String content){
        return NetWorkManager.getRequest().createNotes(uid,content);
    }
    /**
     * Arguments come in the order note id, content, user id, unlike createNotes, where the user id
     * is first.
     */
    Observable<ApiResponse<Void>> editNotes(int notesId, String content,int uid){
        return NetWorkManager.getRequest().editNotes(notesId,content,uid);
    }
}
