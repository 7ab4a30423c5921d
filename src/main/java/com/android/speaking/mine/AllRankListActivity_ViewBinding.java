package com.android.speaking.mine;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.speaking.R;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binds the rank tabs and their pager; unbind() clears them again.
 */
public class AllRankListActivity_ViewBinding implements Unbinder {
  private AllRankListActivity target;

  public AllRankListActivity_ViewBinding(AllRankListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllRankListActivity_ViewBinding(AllRankListActivity target, View source) {
    this.target = target;

    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.mSlidingTabLayout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AllRankListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingTabLayout = null;
    target.mViewPager = null;
  }
}
