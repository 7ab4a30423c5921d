package com.android.speaking.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.android.speaking.R;
import com.android.speaking.base.BaseActivity;
import com.android.speaking.base.BasePresenter;
import com.android.speaking.utils.AppUtils;
import com.blankj.utilcode.util.ActivityUtils;

/**
 * 启动页
 * <p>
 * First run (or while the guide is still to be shown) pages through the guide with radio-button
 * dots; otherwise it goes straight on. A logged-in user goes on to MainActivity and anyone else to
 * LoginActivity, whose login then opens MainActivity or, for a new user, AbilityTagActivity.
 */
public class SplashScreenActivity extends BaseActivity {

    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    // 引导页文字
    private final String[] mGuideTexts = {"随时随地 开口说英语", "匹配伙伴 一起练习", "主题练习 轻松进步"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideBaseToolBar();
        if (AppUtils.isFirstLaunch() || AppUtils.isShowGuide() || !AppUtils.isAcceptAgreement()) {
            showGuide();
        } else {
            goOn();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_splash_screen;
    }

    private void showGuide() {
        mViewPager.setAdapter(new GuideAdapter());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // 指示点跟随页面
                ((RadioButton) radioGroup.getChildAt(position)).setChecked(true);
            }
        });
        ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
    }

    /**
     * Starting from the last guide page counts as having seen the guide and accepted the agreement.
     */
    private void startFromGuide() {
        AppUtils.setFirstLaunch(false);
        AppUtils.setShowGuide(false);
        AppUtils.setAcceptAgreement(true);
        goOn();
    }

    private void goOn() {
        ActivityUtils.startActivity(AppUtils.isLogin() ? MainActivity.class : LoginActivity.class);
        finish();
    }

    class GuideAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mGuideTexts.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_guide_page, container, false);
            ((TextView) view.findViewById(R.id.tv_guide)).setText(mGuideTexts[position]);
            // 最后一页显示“立即体验”
            View btStart = view.findViewById(R.id.bt_start);
            btStart.setVisibility(position == getCount() - 1 ? View.VISIBLE : View.GONE);
            btStart.setOnClickListener(v -> startFromGuide());
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
