// Stand-in for XBanner (com.stx.xhb.androidx): not the real library; only the members this app
// calls, written from the app's calls.
package com.stx.xhb.androidx.entity;

/** A banner item with neither image nor title; subclasses return theirs. */
public class SimpleBannerInfo implements BaseBannerInfo {
    @Override
    public Object getXBannerUrl() {
        return null;
    }

    @Override
    public String getXBannerTitle() {
        return null;
    }
}
