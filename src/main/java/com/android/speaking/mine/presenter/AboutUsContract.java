/*
 * MVP contract for the About Us screen: the presenter's getAboutUs fetches the text, and the view
 * receives it through setAboutUs or gets an error through BaseView.
 */
package com.android.speaking.mine.presenter;

import com.android.speaking.base.BasePresenter;
import com.android.speaking.base.BaseView;

public interface AboutUsContract {
    interface View extends BaseView{
        void setAboutUs(String content);
    }

    abstract class Presenter extends BasePresenter<AboutUsContract.View, AboutUsModel>{

        public Presenter(AboutUsContract.View view, AboutUsModel model) {
            super(view, model);
        }

        public abstract void getAboutUs();
    }
}
