/*
 * MVP contract for sending a friend request: the view calls applyFriend with the other user's id
 * and gets applyFriendSuccess once the server accepts it.
 */
package com.android.speaking.mine.presenter;

import com.android.speaking.base.BasePresenter;
import com.android.speaking.base.BaseView;

public interface AddFriendContract {
    interface View extends BaseView{
        void applyFriendSuccess();
    }

    abstract class Presenter extends BasePresenter<AddFriendContract.View, AddFriendModel>{

        public Presenter(AddFriendContract.View view, AddFriendModel model) {
            super(view, model);
        }

        public abstract void applyFriend(int friendId);
    }
}
