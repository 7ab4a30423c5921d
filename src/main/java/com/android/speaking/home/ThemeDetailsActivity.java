/*
 * Shows one theme: a single-image banner, a header with a rich-text description, training details
 * and a cover image, then a paged comment list handled by the base list activity. onCreate reads
 * the theme id from the intent and asks the presenter for the details. The presenter answers
 * through setThemeDetails and setCommentList, and getData forwards each page request to it. Likes
 * and collects change local state at once, while deletions wait for deleteCommentSuccess. The
 * match button moves between idle, matching and cancel states, driven by MatchThemeDialog,
 * MatchManager and the UI messages handled in handleMessage.
 */
package com.android.speaking.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.speaking.R;
import com.android.speaking.base.BaseListActivity;
import com.android.speaking.bean.BannerItemBean;
import com.android.speaking.bean.CommentBean;
import com.android.speaking.bean.ThemeDetailsBean;
import com.android.speaking.constant.AppConstant;
import com.android.speaking.home.adapter.CommentListAdapter;
import com.android.speaking.home.presenter.ThemeDetailsContract;
import com.android.speaking.home.presenter.ThemeDetailsModel;
import com.android.speaking.home.presenter.ThemeDetailsPresenter;
import com.android.speaking.room.MatchManager;
import com.android.speaking.utils.AppUtils;
import com.android.speaking.utils.GlideUtils;
import com.android.speaking.utils.RxTimerUtil;
import com.android.speaking.view.DrawableTextView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UiMessageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.stx.xhb.androidx.XBanner;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity plays several roles: the presenter's view, the banner's image loader, the header's
 * send-comment listener, the comment rows' child-click listener, the match dialog's callback and a
 * UI message listener.
 */
public class ThemeDetailsActivity extends BaseListActivity<ThemeDetailsContract.Presenter>
        implements ThemeDetailsContract.View, XBanner.XBannerAdapter, View.OnClickListener, OnItemChildClickListener
        , MatchThemeDialog.MatchThemeCallback, UiMessageUtils.UiMessageCallback {

    /**
     * Filled by ThemeDetailsActivity_ViewBinding, which writes these fields directly, so they
     * cannot be private.
     */
    @BindView(R.id.fl_status)
    FrameLayout flStatus;
    @BindView(R.id.mBanner)
    XBanner mBanner;
    @BindView(R.id.tv_collect_theme)
    DrawableTextView tvCollectTheme;
    @BindView(R.id.bt_matching)
    Button btMatching;
    /**
     * Header views are assigned in generateHeaderView, and setThemeDetails dereferences them, so
     * it depends on the header having been built first.
     */
    private TextView tvDesc;
    private ImageView ivImage;
    private TextView tvDesc1;
    private View previewContent;

    /**
     * Theme whose details and comments are loaded; it is 0 when the launching intent carries no
     * "id" extra.
     */
    private int mThemeId;
    /**
     * Frames of the matching animation; handleMessage shows one per timer tick.
     */
    private String[] matching = new String[]{"匹配中.", "匹配中..", "匹配中..."};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideBaseToolBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .flymeOSStatusBarFontColor(R.color.white)
                .titleBar(flStatus)
                .init();
        // Registered here and removed in onDestroy, so match messages reach handleMessage only
        // while this activity exists.
        UiMessageUtils.getInstance().addListener(this);
        mSmartRefreshLayout.setBackgroundColor(Color.TRANSPARENT);
        mThemeId = getIntent().getIntExtra("id", 0);
        // The banner's loader is set before any data is requested, so loadBanner is already in
        // place when setThemeDetails supplies the image list.
        mBanner.loadImage(this);
        mPresenter.getThemeDetails(mThemeId);
    }

    @Override
    protected ThemeDetailsContract.Presenter createPresenter() {
        return new ThemeDetailsPresenter(this, new ThemeDetailsModel());
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_theme_details;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        CommentListAdapter adapter = new CommentListAdapter();
        adapter.setOnItemChildClickListener(this);
        return adapter;
    }

    @Override
    protected void getData(int pageNum) {
        // Results come back through setCommentList, which hands them to the base class together
        // with this same pageNum.
        mPresenter.getCommentList(mThemeId, pageNum);
    }

    //布局header
    @Override
    protected View generateHeaderView() {
        // Inflated without a parent, so the layout_ attributes on the header's root are not
        // applied at this point.
        View header = LayoutInflater.from(this).inflate(R.layout.layout_theme_details_header, null);
        tvDesc = header.findViewById(R.id.tv_desc);
        ivImage = header.findViewById(R.id.iv_image);
        tvDesc1 = header.findViewById(R.id.tv_desc1);
        previewContent = header.findViewById(R.id.tv_preview_content);
        // The activity itself handles this click in onClick, and since only this view is routed
        // there, onClick needs no id check.
        header.findViewById(R.id.tv_send_comment).setOnClickListener(this);//发布评论
        return header;
    }

    @Override
    public void setThemeDetails(ThemeDetailsBean themeDetailsBean) {
        // The banner always gets exactly one item: the theme's video image.
        List<BannerItemBean> list = new ArrayList<>();
        list.add(new BannerItemBean(themeDetailsBean.getVideo_image()));
        mBanner.setBannerData(list);
        RichText.from(themeDetailsBean.getDesc_all()).into(tvDesc);
        tvDesc1.setText(String.format("训练单词：%s\n训练场景：%s\n训练目标：%s\n推荐级别：%s",
                themeDetailsBean.getTrain_words(), themeDetailsBean.getTrain_scene(),
                themeDetailsBean.getTrain_target(), themeDetailsBean.getRecommend_level()));
        GlideUtils.loadImage(this, themeDetailsBean.getImage(), ivImage);
        tvCollectTheme.setSelected(themeDetailsBean.isIs_collect());
        // The lambda captures this bean, so the preview opens with the title and texts from the
        // most recently delivered details.
        previewContent.setOnClickListener(v -> PreviewContentActivity.start(this,
                themeDetailsBean.getTitle(), themeDetailsBean.getContent_chinese(), themeDetailsBean.getContent_english()));
    }

    //设置评论列表
    @Override
    public void setCommentList(List<CommentBean> list, int pageNum, boolean isNoMoreData) {
        setData(list, pageNum, isNoMoreData);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_like_number://点赞
                CommentBean item = (CommentBean) adapter.getItem(position);
                mPresenter.giveLike(item);
                // The like is applied locally without waiting for the presenter: the flag flips
                // and the count moves by one. For example, 4 unliked becomes 5 liked, and the next
                // tap brings it back to 4.
                item.setIs_praise(!item.isIs_praise());
                int like = item.isIs_praise() ? 1 : -1;
                item.setPraise_num(item.getPraise_num() + like);
                ToastUtils.showShort(item.isIs_praise() ? "点赞成功" : "取消点赞");
                // Adapter rows include header rows, but position does not; with one header,
                // comment 0 is refreshed at row 1.
                mAdapter.notifyItemChanged(position + mAdapter.getHeaderLayoutCount());
                break;
            case R.id.tv_delete://删除评论
                // Unlike a like, the row stays in the list until the presenter reports success
                // through deleteCommentSuccess.
                mPresenter.deleteComment((CommentBean) adapter.getItem(position));
                break;
        }
    }

    //评论删除成功
    @Override
    public void deleteCommentSuccess(CommentBean item) {
        ToastUtils.showShort("删除成功");
        // Removes the row by item rather than by position, so rows that shifted since the tap do
        // not matter.
        mAdapter.remove(item);
    }

    //返回键、分享、匹配主题、收藏
    @OnClick({R.id.iv_back, R.id.iv_share, R.id.bt_matching, R.id.tv_collect_theme})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back: //返回键
                onBackPressed();
                break;
            case R.id.iv_share://分享
                new ShareDialog(this).show();
                break;
            case R.id.tv_collect_theme: //收藏主题
                // The selected state flips without waiting for the presenter's result, and the
                // toast reads the new state.
                mPresenter.collectTheme(mThemeId);
                tvCollectTheme.setSelected(!tvCollectTheme.isSelected());
                ToastUtils.showShort(tvCollectTheme.isSelected() ? "已收藏该主题" : "已取消收藏");
                break;
            case R.id.bt_matching://匹配主题 / 取消匹配

                // The idle label doubles as the state flag. Any other text, either "匹配中" or an
                // animation frame, means a match is in progress, and this tap cancels it.
                if ("匹配主题".equals(btMatching.getText())) {
                    new MatchThemeDialog(this, mThemeId, this).show();
                } else {
                    // Restores the centered idle layout, as the MATCH_ENABLE_ACTION branch does.
                    btMatching.setGravity(Gravity.CENTER);
                    btMatching.setPadding(0, 0, 0, 0);
                    btMatching.setText("匹配主题");
                    MatchManager.getInstance().cancelMatch();
                }
                break;
        }
    }

    //跳转主题详情
    public static void start(Context context, int themeId) {
        // Nothing is launched unless AppUtils.isAutoLogin() returns true; context only builds the
        // intent, which ActivityUtils then starts.
        if (AppUtils.isAutoLogin()) {
            Intent intent = new Intent(context, ThemeDetailsActivity.class);
            intent.putExtra("id", themeId);
            ActivityUtils.startActivity(intent);
        }
    }

    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position) {
        // The item view is cast to AppCompatImageView, so banner items must be of that type;
        // FIT_XY stretches the image to fill it.
        AppCompatImageView ivBanner = (AppCompatImageView) view;
        ivBanner.setScaleType(ImageView.ScaleType.FIT_XY);
        BannerItemBean bannerItem = (BannerItemBean) model;
        if (ObjectUtils.isNotEmpty(bannerItem)) {
            GlideUtils.loadImage(banner.getContext(), bannerItem.getImage(), ivBanner);
        }
    }

    //发布评论
    @Override
    public void onClick(View v) {
        // The callback inserts the new comment at data index 0, which places it directly under the
        // header.
        new SendCommentDialog(this, mThemeId, commentBean -> {
            ToastUtils.showShort("评论成功");
            mAdapter.addData(0, commentBean);
        }).show();
    }

    @Override
    public void onRandomMatch() {
        // This gravity and dp115 left padding must match the MATCH_CANCEL_ENABLE_ACTION branch so
        // the dots animate without the text shifting.
        btMatching.setGravity(Gravity.CENTER_VERTICAL);
        btMatching.setPadding(getResources().getDimensionPixelOffset(R.dimen.dp115), 0, 0, 0);
        btMatching.setText("匹配中");
        // Only the label is set here; the later animated frames come from handleMessage.
        MatchManager.getInstance().startMatch(null);
    }

    @Override
    protected void onDestroy() {
        // Stops listening and cancels the timer before super, so no later tick or message touches
        // btMatching once the activity is gone.
        UiMessageUtils.getInstance().removeListener(this);
        RxTimerUtil.cancel();
        super.onDestroy();
    }

    @Override
    public void handleMessage(UiMessageUtils.UiMessage message) {
        switch (message.getId()) {
            case AppConstant.MATCH_ENABLE_ACTION:
                // Stops any running dot animation before the idle label is restored; otherwise the
                // next tick would overwrite it.
                RxTimerUtil.cancel();
                btMatching.setGravity(Gravity.CENTER);
                btMatching.setPadding(0, 0, 0, 0);
                btMatching.setText("匹配主题");
                btMatching.setClickable(true);

                break;
            case AppConstant.MATCH_CANCEL_ENABLE_ACTION:
                RxTimerUtil.cancel();
                btMatching.setGravity(Gravity.CENTER_VERTICAL);
                btMatching.setPadding(getResources().getDimensionPixelOffset(R.dimen.dp115), 0, 0, 0);
                // The cast binds tighter than %, so tick numbers 0, 1, 2, 3 pick frames 0, 1, 2,
                // 0, and the dots keep cycling.
                RxTimerUtil.interval(0, 1000, number ->
                        btMatching.setText(matching[(int) number % 3]));
                // Both branches leave the button clickable.
                btMatching.setClickable(true);

                break;
        }
    }
}
