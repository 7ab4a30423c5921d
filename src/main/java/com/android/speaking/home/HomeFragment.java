/*
 * Home screen with a banner, a theme list and a button that starts or cancels matching. Banner and
 * theme data go from the presenter into setBannerList and setThemeList. A banner's play control
 * asks the presenter for a video, and setVideoInfo previews it. A match click changes the button's
 * label and layout and makes it unclickable; handleMessage restores it when a UI message arrives.
 * While matching, the static RxTimerUtil timer cycles a dotted label, and every state change
 * cancels that timer first.
 */
package com.android.speaking.home;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.speaking.R;
import com.android.speaking.base.BaseListFragment;
import com.android.speaking.bean.BannerItemBean;
import com.android.speaking.bean.ThemeBean;
import com.android.speaking.bean.VideoBean;
import com.android.speaking.constant.AppConstant;
import com.android.speaking.home.adapter.ThemeListAdapter;
import com.android.speaking.home.presenter.HomeContract;
import com.android.speaking.home.presenter.HomeModel;
import com.android.speaking.home.presenter.HomePresenter;
import com.android.speaking.room.MatchManager;
import com.android.speaking.utils.AppUtils;
import com.android.speaking.utils.GlideUtils;
import com.android.speaking.utils.PictureSelectUtils;
import com.android.speaking.utils.RxTimerUtil;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.UiMessageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.stx.xhb.androidx.XBanner;

import java.util.List;

/**
 * 首页
 */
public class HomeFragment extends BaseListFragment<HomeContract.Presenter> implements HomeContract.View, UiMessageUtils.UiMessageCallback {

    @BindView(R.id.mBanner)
    XBanner mBanner;
    @BindView(R.id.bt_matching)
    Button btMatching;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Registers for UI messages MATCH_ENABLE_ACTION and MATCH_CANCEL_ENABLE_ACTION, which drive
        // the match button. onDestroy removes this listener, so add and remove must stay paired.
        UiMessageUtils.getInstance().addListener(this);
        // The banner loads once here; onRefresh reloads it only while it is still empty.
        mPresenter.getBannerList();
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new ThemeListAdapter();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // getRealCount is the number of banner items. A pull-to-refresh after an empty or failed
        // banner load therefore retries it, and a loaded banner is left alone.
        if (mBanner.getRealCount() == 0) {
            mPresenter.getBannerList(); // Banner 为空时重新加载
        }
    }

    @Override
    protected void getData(int currentPage) {
        // The page number is ignored. The whole theme list is fetched in one call, and
        // setThemeList always reports it as page 1 with no more data.
        mPresenter.getThemeList();
    }


    @Override
    protected HomeContract.Presenter createPresenter() {
        return new HomePresenter(this, new HomeModel());
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_home;
    }
    
    @Override
    public void onDestroy() {
        UiMessageUtils.getInstance().removeListener(this);
        // Stops the label timer so its callback no longer writes to btMatching once the fragment
        // is destroyed.
        RxTimerUtil.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.bt_matching, R.id.tv_more_theme})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_matching:
                // Unless isAutoLogin returns true, the click does nothing and the button keeps its
                // current state.
                if (AppUtils.isAutoLogin()) {
                    RxTimerUtil.cancel();
                    // The button stays unclickable until handleMessage gets MATCH_ENABLE_ACTION or
                    // MATCH_CANCEL_ENABLE_ACTION, so start and cancel cannot be fired twice.
                    btMatching.setClickable(false);
                    // The label text is the state. "开始" means idle, so this branch starts a match.
                    // Any other text, including the three dotted frames, means matching, so the
                    // else branch cancels.
                    if ("开始".equals(btMatching.getText())) {
                        btMatching.setGravity(Gravity.CENTER_VERTICAL);
                        btMatching.setPadding(getResources().getDimensionPixelOffset(R.dimen.dp50), 0, 0, 0);
                        btMatching.setText("匹配中");
                        MatchManager.getInstance().startMatch(null);
                    } else {
                        btMatching.setGravity(Gravity.CENTER);
                        btMatching.setPadding(0, 0, 0, 0);
                        btMatching.setText("开始");
                        MatchManager.getInstance().cancelMatch();
                    }
                }
                break;
            case R.id.tv_more_theme:
                ActivityUtils.startActivity(AllThemeListActivity.class);
                break;
        }
    }

    @Override
    public void setBannerList(List<BannerItemBean> list) {
        // The loader runs for each banner page. It loads that page's image and puts a debounced
        // click on its play control. getVideoInfo takes no argument, so every page asks for the
        // same video info.
        mBanner.loadImage((banner, model, view, position) -> {
            BannerItemBean item = (BannerItemBean) model;
            ImageView banner_image = view.findViewById(R.id.iv_banner_image);
            GlideUtils.loadImage(getContext(), item.getImage(), banner_image);
            View tv_play_video = view.findViewById(R.id.tv_play_video);
            ClickUtils.applySingleDebouncing(tv_play_video, v -> mPresenter.getVideoInfo());
        });
        // The loader is set before the data, so every page this binds already uses it.
        mBanner.setBannerData(R.layout.item_banner_info, list);
    }

    @Override
    public void setVideoInfo(VideoBean bean) {
        // The context is cast to Activity, so the fragment must still be attached to an Activity
        // when the video info arrives.
        PictureSelectUtils.previewVideo((Activity) getContext(), bean.getFile());
    }

    @Override
    public void setThemeList(List<ThemeBean> list) {
        // Always page 1 with the no-more-data flag, so the list is shown as one complete page.
        setData(list, 1, true);
    }

    @Override
    public void handleMessage(UiMessageUtils.UiMessage message) {
        switch (message.getId()) {
            case AppConstant.MATCH_ENABLE_ACTION: // 取消匹配
                // Back to the idle look. The "开始" text is what onViewClicked checks to start the
                // next match.
                RxTimerUtil.cancel();
                btMatching.setGravity(Gravity.CENTER);
                btMatching.setPadding(0, 0, 0, 0);
                btMatching.setText("开始");
                btMatching.setClickable(true);
                break;
            case AppConstant.MATCH_CANCEL_ENABLE_ACTION: // 匹配中
                RxTimerUtil.cancel();
                btMatching.setGravity(Gravity.CENTER_VERTICAL);
                btMatching.setPadding(getResources().getDimensionPixelOffset(R.dimen.dp50), 0, 0, 0);
                // The timer fires at once and then every 1000 ms, and number % 3 picks the frame.
                // Ticks 0, 1, 2, 3 show one, two, three, then one dot again.
                RxTimerUtil.interval(0, 1000, number -> btMatching.setText(matching[(int) (number % 3)]));
                btMatching.setClickable(true);
                break;
            default:
                break;
        }
    }

    /**
     * Animation frames indexed by tick % 3. None of them equals "开始", so a click while they show
     * takes the cancel branch.
     */
    private String[] matching = {"匹配中.", "匹配中..", "匹配中..."};

}
