package com.android.speaking.bean;

import com.stx.xhb.androidx.entity.SimpleBannerInfo;

/**
 * One banner of home_image_list; ThemeDetailsActivity also builds one from the theme's video_image.
 */
public class BannerItemBean extends SimpleBannerInfo {

    private String image;

    public BannerItemBean() {
    }

    public BannerItemBean(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    @Override
    public Object getXBannerUrl() {
        return image;
    }
}
