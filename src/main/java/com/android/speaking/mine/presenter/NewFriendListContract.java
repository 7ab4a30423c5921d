/*
 * Contract for the friend-request screen. The view gets paged FriendApplyItemBean lists and the
 * result of handling one request. The presenter is bound to a NewFriendListModel; it loads pages
 * and processes a request given its id and an int type code.
 */
package com.android.speaking.mine.presenter;

import com.android.speaking.base.BasePresenter;
import com.android.speaking.base.BaseView;
import com.android.speaking.bean.FriendApplyItemBean;

import java.util.List;

public interface NewFriendListContract {
    interface View extends BaseView{
        void setFriendApplyList(List<FriendApplyItemBean> list, int page, boolean isNothing);
        void onProcessFriendApplyResult(int applyId, int type);// 对好友申请的处理结果
    }

    abstract class Presenter extends BasePresenter<View, NewFriendListModel> {

        public Presenter(View view, NewFriendListModel model) {
            super(view, model);
        }
        public abstract void getFriendApplyList(int page);
        public abstract void processFriendApply(int applyId, int type);
    }
}
