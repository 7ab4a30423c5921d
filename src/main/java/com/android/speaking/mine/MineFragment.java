/*
 * Profile tab that, on each resume, styles the status bar and, only when logged in, asks the
 * presenter for user info, the banner image and the unread message count. The presenter answers
 * through setUserInfo, setAdvInfo and setUnreadCount, which fill the bound views. setUserInfo also
 * keeps the user's level in mAbilityTag and refreshes the cached login data. onViewClicked routes
 * taps to other screens or dialogs; the ability tag dialog starts from mAbilityTag and reloads
 * user info when it closes.
 */
package com.android.speaking.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.speaking.R;
import com.android.speaking.base.BaseFragment;
import com.android.speaking.bean.AdvBean;
import com.android.speaking.bean.UserInfoBean;
import com.android.speaking.mine.dialog.AbilityTagSelectorDialog;
import com.android.speaking.mine.dialog.TitleLevelDialog;
import com.android.speaking.mine.presenter.MineContract;
import com.android.speaking.mine.presenter.MineModel;
import com.android.speaking.mine.presenter.MinePresenter;
import com.android.speaking.room.dialog.NotesListDialog;
import com.android.speaking.utils.AppUtils;
import com.android.speaking.utils.GlideUtils;
import com.android.speaking.view.DrawableTextView;
import com.blankj.utilcode.util.ActivityUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lihang.ShadowLayout;

public class MineFragment extends BaseFragment<MineContract.Presenter>
        implements MineContract.View{


    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.iv_gender)
    ImageView ivGender;
    @BindView(R.id.tv_my_level)
    TextView tvMyLevel;
    @BindView(R.id.iv_my_level)
    ImageView ivMyLevel;
    @BindView(R.id.tv_message)
    DrawableTextView tvMessage;
    @BindView(R.id.tv_message_count)
    TextView tvMessageCount;
    @BindView(R.id.tv_notes)
    DrawableTextView tvNotes;
    @BindView(R.id.tv_ranking)
    DrawableTextView tvRanking;
    @BindView(R.id.tv_total_hours)
    TextView tvTotalHours;
    @BindView(R.id.tv_like_number)
    TextView tvLikeNumber;
    @BindView(R.id.tv_leave_count)
    TextView tvLeaveCount;
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.tv_ability_tag)
    DrawableTextView tvAbilityTag;
    @BindView(R.id.ivAdv)
    ImageView ivAdv;
    @BindView(R.id.sl_message)
    ShadowLayout slMessage;
    @BindView(R.id.tv_record_text)
    TextView tvRecordText;
    @BindView(R.id.tv_collect_theme)
    DrawableTextView tvCollectTheme;
    @BindView(R.id.tv_practice_theme)
    DrawableTextView tvPracticeTheme;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.iv_friend)
    ImageView ivFriend;

    /**
     * Created on the first notes tap and reused on later taps instead of building a new dialog
     * each time.
     */
    private NotesListDialog mNotesDialog;


    //能力标签


    private int mAbilityTag = 1;

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, not once, so the status bar settings are applied again whenever
        // the tab comes back, for example after returning from Settings; titleBar(flTitle) keeps
        // the title frame clear of the status bar.
        ImmersionBar.with(this)
                .keyboardEnable(false)//解决软键盘与底部输入框冲突问题,默认为false
                .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                .titleBar(flTitle)//解决状态栏和布局重叠问题，任选其一
                .flymeOSStatusBarFontColor(R.color.black)  //修改flyme OS状态栏字体颜色
                .statusBarColor(R.color.transparent)
                .init();//必须调用方可应用以上所配置的参数

        // When logged out no request is made, so the views keep whatever they already show.
        if (AppUtils.isLogin()) {
            //获取用户信息
            mPresenter.getUserInfo();
            //获取轮播
            mPresenter.getAdvInfo();
            //获取未读消息
            mPresenter.getUnreadMessageCount();
        }

    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_mine;
    }

    @Override
    protected MineContract.Presenter createPresenter() {
        return new MinePresenter(this,new MineModel());
    }

    @Override
    public void setUserInfo(UserInfoBean userInfoBean) {

        // The level replaces the starting value of 1 and is what the ability tag dialog opens
        // with.
        mAbilityTag = userInfoBean.getLevel();
        GlideUtils.loadCircleImage(getContext(),userInfoBean.getImage(),ivHeader);
        tvUserName.setText(userInfoBean.getNickname());
        // Only a gender of 1 puts the icon in its selected state; every other value shows it
        // unselected.
        ivGender.setSelected(userInfoBean.getGender() == 1);

        tvAbilityTag.setText(String.format("能力标签：%s",userInfoBean.getFormatLevel()));

        tvMyLevel.setText(userInfoBean.getRank_name());
        // Formatting with %s turns the value into text, which avoids setText(int), since that
        // overload reads an int as a string resource id.
        tvLeaveCount.setText(String.format("%s",userInfoBean.getJump_num()));
        tvLikeNumber.setText(String.format("%s",userInfoBean.getPraise_num()));
        tvTotalHours.setText(String.format("%s",userInfoBean.getTotal_minutes()));

        //设置用户信息缓存
        AppUtils.setLogin(true,userInfoBean);

    }

    @Override
    public void setAdvInfo(AdvBean advBean) {


        String url = advBean.getImage();
        // Requests a version of the banner image at width 690, then loads it with rounded corners
        // of dimen dp12 and a gray placeholder while it loads.
        String resizeUrl = GlideUtils.resizeWidthUrl(url,690);

        GlideUtils.loadRadiusImage(getContext(), resizeUrl, ivAdv, R.drawable.gray_place_loading, R.dimen.dp12);

    }

    @Override
    public void setUnreadCount(Integer data) {

        // The badge is visible only for a non-null count above 0; null or 0 hides it.
        tvMessageCount.setVisibility(data != null && data > 0 ? View.VISIBLE : View.GONE);

        if (data != null) {

            // Counts above 9 are capped for display: 5 gives "5", 9 gives "9", 10 or more gives
            // "9+". A count of 0 still sets "0" here, but the badge stays hidden.
            String count = data > 9 ? "9+" : String.valueOf(data);

            tvMessageCount.setText(String.format("%s",count));
        }

    }

    @OnClick({R.id.iv_friend,R.id.iv_header, R.id.iv_setting,R.id.tv_my_level, R.id.iv_my_level, R.id.tv_message, R.id.tv_notes, R.id.tv_ranking, R.id.tv_ability_tag, R.id.tv_collect_theme, R.id.tv_practice_theme})
    public void onViewClicked(View view) {
        // Ids that share a destination fall through together: the header and settings icon both
        // open Settings, and the level text and icon both open the level dialog.
        switch (view.getId()) {

            case R.id.iv_friend:
                ActivityUtils.startActivity(MyFriendListActivity.class);
                break;

            case R.id.iv_header:
            case R.id.iv_setting:
                ActivityUtils.startActivity(SettingActivity.class);
                break;
            case R.id.tv_my_level:
            case R.id.iv_my_level:
                TitleLevelDialog titleLevelDialog = new TitleLevelDialog(getContext());
                titleLevelDialog.show();
                break;
            case R.id.tv_message:
                ActivityUtils.startActivity(MyMessageActivity.class);
                break;
            case R.id.tv_notes:
                // The notes dialog is built lazily on the first tap.
                if (mNotesDialog == null) {
                    mNotesDialog = new NotesListDialog(getContext());
                }
                mNotesDialog.show();
                break;
            case R.id.tv_ranking:
                ActivityUtils.startActivity(AllRankListActivity.class);
                break;
            case R.id.tv_ability_tag:
                // A new dialog is built on each tap with the current mAbilityTag, which is 1 until
                // setUserInfo has run.
                AbilityTagSelectorDialog dialog = new AbilityTagSelectorDialog(getContext(), mAbilityTag);
                // After the dialog closes, user info is fetched again so the tag text and
                // mAbilityTag show any change made there.
                dialog.setOnDismissListener(dismissed -> mPresenter.getUserInfo());
                dialog.show();
                break;
            case R.id.tv_collect_theme:
                ActivityUtils.startActivity(CollectedThemeActivity.class);
                break;
            case R.id.tv_practice_theme:
                ActivityUtils.startActivity(PracticeThemeActivity.class);
                break;
        }
    }
}
