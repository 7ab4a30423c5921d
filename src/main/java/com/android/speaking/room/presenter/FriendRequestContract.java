/*
 * Connects a friend request view with a presenter that submits an int type for one application id.
 * On success the view gets back that same apply id and type.
 */
package com.android.speaking.room.presenter;

import com.android.speaking.base.BasePresenter;
import com.android.speaking.base.BaseView;

public interface FriendRequestContract {
    interface View extends BaseView {
        void onProcessFriendApplyResult(int applyId, int type);
    }

    abstract class Presenter extends BasePresenter<View, FriendRequestModel> {

        public Presenter(View mView, FriendRequestModel mModel) {
            super(mView, mModel);
        }

        public abstract void processFriendApply(int applyId, int type);
    }
}
