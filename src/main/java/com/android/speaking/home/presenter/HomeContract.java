/*
 * Defines the home screen's MVP pair. Each of the presenter's three fetches feeds one view setter:
 * banners go to setBannerList, video to setVideoInfo and themes to setThemeList. Through
 * BasePresenter, the abstract Presenter fixes its view type and its HomeModel type.
 */
package com.android.speaking.home.presenter;

import com.android.speaking.base.BasePresenter;
import com.android.speaking.base.BaseView;
import com.android.speaking.bean.BannerItemBean;
import com.android.speaking.bean.ThemeBean;
import com.android.speaking.bean.VideoBean;

import java.util.List;

public interface HomeContract {

    interface View extends BaseView {
        void setBannerList(List<BannerItemBean> list);

        void setVideoInfo(VideoBean bean);

        void setThemeList(List<ThemeBean> list);
    }

    abstract class Presenter extends BasePresenter<HomeContract.View, HomeModel> {

        public Presenter(HomeContract.View view, HomeModel model) {
            super(view, model);
        }

        public abstract void getBannerList();

        public abstract void getVideoInfo();

        public abstract void getThemeList();
    }
}
