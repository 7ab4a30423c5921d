/*
 * Defines the message-center screen contract. The view receives pages of MyMessageItemBean with
 * the page number and an isNothing flag. The presenter is bound to a MyMessageModel and loads a
 * requested page.
 */
package com.android.speaking.mine.presenter;

import com.android.speaking.base.BasePresenter;
import com.android.speaking.base.BaseView;
import com.android.speaking.bean.MyMessageItemBean;

import java.util.List;

public interface MyMessageContract {

    interface View extends BaseView {
        void setMyMessageList(List<MyMessageItemBean> list, int page, boolean isNothing);
    }

    abstract class Presenter extends BasePresenter<View, MyMessageModel> {
        public Presenter(View view, MyMessageModel model) {
            super(view, model);
        }

        public abstract void getMyMessageList(int page);
    }
}
