package com.android.speaking.mine;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.android.speaking.R;
import com.android.speaking.base.BaseActivity;
import com.android.speaking.base.BasePresenter;
import com.android.speaking.base.ViewPagerAdapter;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜：点赞和练习时长，各分总榜与周榜，每页一个 RankListFragment。
 */
public class AllRankListActivity extends BaseActivity {

    @BindView(R.id.mSlidingTabLayout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("排行榜");

        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(RankListFragment.newInstance(RankListFragment.TYPE_PRAISE, RankListFragment.GROUP_ALL));
        fragmentList.add(RankListFragment.newInstance(RankListFragment.TYPE_PRAISE, RankListFragment.GROUP_WEEK));
        fragmentList.add(RankListFragment.newInstance(RankListFragment.TYPE_TIME, RankListFragment.GROUP_ALL));
        fragmentList.add(RankListFragment.newInstance(RankListFragment.TYPE_TIME, RankListFragment.GROUP_WEEK));
        mViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentList));
        mSlidingTabLayout.setViewPager(mViewPager, new String[]{"点赞总榜", "点赞周榜", "时长总榜", "时长周榜"});
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_all_rank_list;
    }
}
