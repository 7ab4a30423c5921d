/*
 * Contract for the official-message list. The view takes pages of OfficialMessageBean with the
 * page number and an isNothing flag. The presenter is tied to an OfficialMsgListModel and loads a
 * requested page.
 */
package com.android.speaking.mine.presenter;

import com.android.speaking.base.BasePresenter;
import com.android.speaking.base.BaseView;
import com.android.speaking.bean.OfficialMessageBean;

import java.util.List;

public interface OfficialMsgListContract {

    interface View extends BaseView {
        void setMsgList(List<OfficialMessageBean> list, int page, boolean isNothing);
    }

    abstract class Presenter extends BasePresenter<View, OfficialMsgListModel> {
        public Presenter(View view, OfficialMsgListModel model) {
            super(view, model);
        }

        public abstract void getOfficialMsgList(int page);
    }
}
