// Stand-in for XBanner (com.stx.xhb.androidx): not the real library; only the members this app
// calls, written from the app's calls.
package com.stx.xhb.androidx.entity;

/** One banner item: its image and title. */
public interface BaseBannerInfo {
    Object getXBannerUrl();

    String getXBannerTitle();
}
