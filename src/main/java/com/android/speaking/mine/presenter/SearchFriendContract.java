/*
 * Pairs a view that receives one found user with a presenter that searches by mobile number.
 */
package com.android.speaking.mine.presenter;

import com.android.speaking.base.BasePresenter;
import com.android.speaking.base.BaseView;
import com.android.speaking.bean.SearchFriendBean;

public interface SearchFriendContract {

    interface View extends BaseView {
        void searchFriendSuccess(SearchFriendBean user);
    }

    abstract class Presenter extends BasePresenter<SearchFriendContract.View, SearchFriendModel> {
        public Presenter(SearchFriendContract.View view, SearchFriendModel model) {
            super(view, model);
        }

        /**
         * The implementation checks mobile before it makes any request.
         */
        public abstract void searchFriend(String mobile);
    }
}
