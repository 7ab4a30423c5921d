// Stand-in for XBanner (com.stx.xhb.androidx): not the real library; only the members this app
// calls, written from the app's calls.
package com.stx.xhb.androidx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A swipeable banner: a ViewPager with one page per item. Each page is the given item layout, or
 * an AppCompatImageView, and is filled by the XBannerAdapter set with loadImage.
 */
public class XBanner extends FrameLayout {

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    private final ViewPager viewPager;
    private final List<BaseBannerInfo> data = new ArrayList<>();
    private int itemLayoutId;
    private XBannerAdapter bannerAdapter;

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void loadImage(XBannerAdapter adapter) {
        bannerAdapter = adapter;
    }

    public void setBannerData(@LayoutRes int layoutResId, List<? extends BaseBannerInfo> models) {
        itemLayoutId = layoutResId;
        data.clear();
        if (models != null) {
            data.addAll(models);
        }
        viewPager.setAdapter(new BannerPagerAdapter());
    }

    public void setBannerData(List<? extends BaseBannerInfo> models) {
        setBannerData(0, models);
    }

    public int getRealCount() {
        return data.size();
    }

    /**
     * Pages never turn by themselves, because nothing here schedules a page change, unlike
     * XBanner, which plays its pages automatically by default.
     */
    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return data.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view;
            if (itemLayoutId != 0) {
                view = LayoutInflater.from(getContext()).inflate(itemLayoutId, container, false);
            } else {
                view = new AppCompatImageView(getContext());
            }
            container.addView(view);
            if (bannerAdapter != null) {
                bannerAdapter.loadBanner(XBanner.this, data.get(position), view, position);
            }
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
