/*
 * Declares the friend list contract: the presenter loads the friend list and deletes a friend, and
 * the view receives either the list with a page number and end flag, or the deleted FriendBean.
 */
package com.android.speaking.mine.presenter;

import com.android.speaking.base.BasePresenter;
import com.android.speaking.base.BaseView;
import com.android.speaking.bean.FriendBean;

import java.util.List;

public interface MyFriendListContract {
    interface View extends BaseView {
        void setFriendList(List<FriendBean> friendList, int page, boolean isEnd);
        void deleteFriendSuccess(FriendBean friend);
    }

    abstract class Presenter extends BasePresenter<View, MyFriendListModel> {
        public Presenter(View view, MyFriendListModel model) {
            super(view, model);
        }

        public abstract void getFriendList();

        public abstract void deleteFriend(FriendBean friend);
    }
}
