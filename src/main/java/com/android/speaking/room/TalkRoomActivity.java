/*
 * Runs a two-person speaking practice room. It reads the matched room, theme and partner from the
 * launching intent, asks the presenter for the partner's profile and the theme details, then moves
 * through a preview phase and three tasks to a report. Server results return through the
 * TalkRoomContract.View callbacks. Socket events arrive as UiMessageUtils messages in
 * handleMessage, and those carrying a room id move mStatus forward only when it matches this room.
 * A TRTC video call is entered only after both sides start, by fetching a user signature and
 * requesting permissions. reset tears down the call, timers and partner view, and is shared by
 * re-entry, finishing and the partner jumping out.
 */
package com.android.speaking.room;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.speaking.R;
import com.android.speaking.base.BaseActivity;
import com.android.speaking.base.ViewPagerAdapter;
import com.android.speaking.bean.ChatBean;
import com.android.speaking.bean.ReportBean;
import com.android.speaking.bean.SocketDoneBean;
import com.android.speaking.bean.SocketMatchConfirmBean;
import com.android.speaking.bean.SocketPraiseBean;
import com.android.speaking.bean.ThemeDetailsBean;
import com.android.speaking.bean.UserInfoBean;
import com.android.speaking.constant.AppConstant;
import com.android.speaking.room.dialog.CardDialog;
import com.android.speaking.room.dialog.InviteFriendDialog;
import com.android.speaking.room.dialog.NotesListDialog;
import com.android.speaking.room.dialog.PracticeReportDialog;
import com.android.speaking.room.dialog.UserInfoDialog;
import com.android.speaking.room.presenter.TalkRoomContract;
import com.android.speaking.room.presenter.TalkRoomModel;
import com.android.speaking.room.presenter.TalkRoomPresenter;
import com.android.speaking.utils.AppUtils;
import com.android.speaking.utils.GlideUtils;
import com.android.speaking.utils.UiThreadUtils;
import com.android.speaking.view.DialogUtils;
import com.android.speaking.view.DrawableTextView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UiMessageUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter built in createPresenter answers requests made here through the View methods
 * below. UiMessageCallback delivers socket events posted app-wide, so the activity registers
 * itself in onCreate and unregisters in onDestroy.
 */
public class TalkRoomActivity extends BaseActivity<TalkRoomContract.Presenter> implements
        TalkRoomContract.View, UiMessageUtils.UiMessageCallback {

    // TRTC 应用的 SDKAppID
    private static final int TRTC_SDK_APP_ID = 0;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.mSlidingTabLayout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    @BindView(R.id.mLocalView)
    TXCloudVideoView mLocalView;
    @BindView(R.id.mRemoteView)
    TXCloudVideoView mRemoteView;
    @BindView(R.id.iv_self_header)
    ImageView ivSelfHeader;
    @BindView(R.id.iv_other_header)
    ImageView ivOtherHeader;
    @BindView(R.id.iv_self_ready)
    ImageView ivSelfReady;
    @BindView(R.id.iv_other_ready)
    ImageView ivOtherReady;
    @BindView(R.id.tv_self_name)
    TextView tvSelfName;
    @BindView(R.id.tv_other_name)
    TextView tvOtherName;
    @BindView(R.id.iv_voice_switch)
    ImageView ivVoiceSwitch;
    @BindView(R.id.tv_invite_friend)
    DrawableTextView tvInviteFriend;
    @BindView(R.id.tv_give_like)
    DrawableTextView tvGiveLike;

    /**
     * Room, partner uid and theme id are overwritten from the intent extra in both onCreate and
     * onNewIntent, and every presenter call and socket filter below uses the current values.
     */
    private int mRoomId;
    private int mTaUid;    // 对方uid
    private int mThemeId;  // 主题ID
    /**
     * Card texts kept from the theme details so that showCardDialog can build a CardDialog from
     * them.
     */
    private String chCard;
    private String enCard;
    /**
     * Set only after the server confirms a like; it blocks further like requests in this room and
     * is cleared by reset.
     */
    private boolean isGiveLike;

    private PracticeFragment mPracticeFragment;
    private CommunicateFragment mCommunicateFragment;
    private UserInfoBean mOtherUser;

    /**
     * Created only after permissions are granted in setUserSig and set back to null by exitRoom,
     * so each direct use either checks for null or runs from the listener, which is attached only
     * while the instance exists.
     */
    private TRTCCloud mTRTCCloud;  // 视频实例对象
    /**
     * Kept between openings so the preview countdown keeps updating the same dialog;
     * setThemeDetails drops it when a new theme arrives.
     */
    private CardDialog mCardDialog;
    private NotesListDialog mNotesDialog;

    // 当前页面的状态
    private final int STATUS_READY = 1;       // 备战
    private final int STATUS_TASK1 = 2;       // 任务一
    private final int STATUS_TASK2 = 3;       // 任务二
    private final int STATUS_TASK3 = 4;       // 任务三
    private final int STATUS_TASK_FINISH = 5; // 任务全部完成
    private final int STATUS_REMATCH = 6;     // 重新匹配
    /**
     * Moves READY, TASK1, TASK2, TASK3, TASK_FINISH on socket events; REMATCH is entered only when
     * the partner leaves outside tasks one and two. onConfirm, onBackPressed and the countdown
     * runnables all branch on this value.
     */
    private int mStatus = STATUS_READY; // 默认为备战状态

    // 倒计时
    private int mPreviewCountdown = 90;       // 准备阶段预览时间
    /**
     * Task timers in seconds: 5*60 = 300 shows as "05:00" and 10*60 = 600 as "10:00";
     * updateTaskStatus resets each before its task starts.
     */
    private int mTask1Countdown = 5*60;
    private int mTask2Countdown = 10*60;    // 任务二

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideBaseToolBar();

        // 设置沉浸式
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true).flymeOSStatusBarFontColor(R.color.black).titleBar(ivBack).init();

        // 用户自己
        GlideUtils.loadCircleImage(this, AppUtils.getUAvatar(), ivSelfHeader);
        tvSelfName.setText(AppUtils.getUName());

        // 添加ViewPager的内容和TabLayout的标题
        List<Fragment> fragmentList = new ArrayList<>(); // Fragment队列
        // Both fragments are created once here and reused after onNewIntent, which only calls
        // their reset methods.
        mPracticeFragment = new PracticeFragment();
        mCommunicateFragment = new CommunicateFragment();
        fragmentList.add(mPracticeFragment); // 练习
        fragmentList.add(mCommunicateFragment); // 交流
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        mViewPager.setAdapter(pagerAdapter); // 添加到Adapter
        mSlidingTabLayout.setViewPager(mViewPager, new String[]{"练习", "交流"});
        mSlidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Clears the red dot that handleMessage shows on the chat tab when a message
                // arrives while another tab is open.
                mSlidingTabLayout.hideMsg(position); // 点击清除未读消息显示
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // The extra is the SocketMatchConfirmBean stored under "bean" by start; its room, theme
        // and partner ids seed every later request.
        SocketMatchConfirmBean bean = (SocketMatchConfirmBean) getIntent().getSerializableExtra("bean");
        mRoomId = bean.getRoom_id();
        mThemeId = bean.getTheme_id();
        mTaUid = bean.getTa_uid();
        // 初始化操作
        mCommunicateFragment.setRoomId(mRoomId);
        // Both requests answer asynchronously through setUserInfo and setThemeDetails; the theme
        // reply also opens the card dialog and starts the 90-second preview timer.
        mPresenter.getUserInfo(mTaUid);
        mPresenter.getThemeDetails(mThemeId, mRoomId);

        // Liking stays off during the preview; updateTaskStatus enables it when a task begins and
        // reset disables it again.
        tvGiveLike.setEnabled(false);

        // 监听UI消息
        UiMessageUtils.getInstance().addListener(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent below return the new match instead of the one that first
        // created the activity.
        setIntent(intent);

        reset();  // 重置页面

        // reset leaves the rematch background and does not touch the button, so the READY look is
        // restored here before the new match data is loaded.
        mStatus = STATUS_READY;
        btConfirm.setBackgroundResource(R.drawable.btn_orange_selector);
        btConfirm.setText("开始");
        btConfirm.setEnabled(true);
        mRemoteView.setBackgroundResource(R.drawable.bg_wait_ready);
        tvInviteFriend.setVisibility(View.GONE);

        // 重新初始化页面
        SocketMatchConfirmBean bean = (SocketMatchConfirmBean) getIntent().getSerializableExtra("bean");
        mRoomId = bean.getRoom_id();
        mThemeId = bean.getTheme_id();
        mTaUid = bean.getTa_uid();
        mCommunicateFragment.setRoomId(mRoomId);
        mPresenter.getUserInfo(mTaUid);
        mPresenter.getThemeDetails(mThemeId, mRoomId);
    }

    @Override
    protected TalkRoomContract.Presenter createPresenter() {
        return new TalkRoomPresenter(this, new TalkRoomModel());
    }

    @OnClick({R.id.iv_back, R.id.tv_invite_friend, R.id.tv_card, R.id.tv_notes, R.id.iv_voice_switch, R.id.bt_confirm,
        R.id.iv_other_header, R.id.tv_other_name, R.id.tv_give_like})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_card: // 查看卡片
                showCardDialog();
                break;
            case R.id.tv_notes: // 查看笔记
                showNotesListDialog();
                break;
            case R.id.iv_other_header: // 头像和名字点击 弹出用户详情
            case R.id.tv_other_name:
                if (mOtherUser != null) {
                    new UserInfoDialog(this, mOtherUser).show();
                }
                break;
            case R.id.iv_voice_switch:  // 开启/关闭麦克风
                // Returns before any call exists, so the switch does nothing during the preview.
                if (mTRTCCloud == null) return;
                // Selected means the microphone is off: a selected switch restarts audio and is
                // cleared, an unselected one stops audio and becomes selected. enterRoom always
                // starts it cleared.
                boolean voiceSelect = ivVoiceSwitch.isSelected();
                if (voiceSelect) {
                    // 选中了 即开启麦克风
                    mTRTCCloud.startLocalAudio();
                } else {
                    // 关闭麦克风
                    mTRTCCloud.stopLocalAudio();
                }
                ivVoiceSwitch.setSelected(!voiceSelect);
                break;
            case R.id.bt_confirm: // 开始 / 准备 / 匹配...
                onConfirm();
                break;
            case R.id.tv_invite_friend: // 邀请好友
                new InviteFriendDialog(this, mThemeId).show();
                break;
            case R.id.tv_give_like: // 点赞
                if (isGiveLike) {
                    ToastUtils.showShort("已经点过赞了");
                } else {
                    mPresenter.giveLike(mTaUid, mRoomId);
                }
                break;
        }
    }

    /**
     * Also reached through performClick when a countdown runs out, so automatic and manual
     * progress take the same path.
     */
    private void onConfirm() {
        switch (mStatus) {
            case STATUS_READY: // 备战
                // Stops the preview timer and zeroes the card dialog's timer. The button then
                // stays disabled until ROOM_BOTH_START_TALK_ACTION moves to TASK1 or
                // startTalkFailed restores it.
                removeCountdown();
                if (mCardDialog != null) {
                    mCardDialog.setCountDown(0);
                }
                btConfirm.setText("准备");
                btConfirm.setEnabled(false);
                mPresenter.startTalk(mRoomId);
                ivSelfReady.setVisibility(View.VISIBLE);
                break;
            case STATUS_TASK1: // 任务一
                // Tasks one and two submit their number; the next task begins only when
                // ROOM_BOTH_CLICK_DONE_ACTION reports both sides done, and taskDoneFailed
                // re-enables the button.
                removeCountdown();
                btConfirm.setEnabled(false);
                mPresenter.taskDone(mRoomId, 1);
                ivSelfReady.setVisibility(View.VISIBLE);
                break;
            case STATUS_TASK2: // 任务二
                removeCountdown();
                btConfirm.setEnabled(false);
                mPresenter.taskDone(mRoomId, 2);
                ivSelfReady.setVisibility(View.VISIBLE);
                break;
            case STATUS_TASK3: // 任务三 - 练习主体
                // Task three asks for confirmation first; its taskDone request is sent from
                // showFinishPracticeDialog.
                showFinishPracticeDialog();
                break;
            case STATUS_REMATCH: // 重新匹配
                // The button is re-enabled by MATCH_ENABLE_ACTION, but only while still in REMATCH.
                btConfirm.setText("匹配中...");
                btConfirm.setEnabled(false);
                MatchManager.getInstance().startMatch(mThemeId);
                break;
        }
    }

    @Override
    public void handleMessage(UiMessageUtils.UiMessage message) {
        // Praise, done, ready, start and jump events are checked against mRoomId before acting,
        // but chat and invite messages are passed to the chat page without a room check.
        switch (message.getId()) {
            case AppConstant.ROOM_RECEIVE_CHAT_ACTION:   // 交流消息
                // 不在交流页面时显示红点
                if (mSlidingTabLayout.getCurrentTab() != 1) {
                    mSlidingTabLayout.showMsg(1, 0);
                }
                mCommunicateFragment.receiveNewChat((ChatBean) message.getObject());
                break;
            case AppConstant.ROOM_RECEIVE_PRAISE_ACTION:      // 对方点赞
                SocketPraiseBean praiseBean = (SocketPraiseBean) message.getObject();
                if (praiseBean.getRoom_id() == mRoomId) {
                    ToastUtils.showShort(praiseBean.getMsg());
                }
                break;
            case AppConstant.SEND_PRACTICE_INVITE_SUCCESS:    // 收到消息并切换到交流页面
                mCommunicateFragment.receiveNewChat((ChatBean) message.getObject());
                mSlidingTabLayout.setCurrentTab(1);
                break;
            case AppConstant.ROOM_BOTH_CLICK_DONE_ACTION:   // 任务完成
                SocketDoneBean socketDoneBean = (SocketDoneBean) message.getObject();
                // Each both-done event advances one step: TASK1 to TASK2, TASK2 to TASK3, and
                // TASK3 closes the room and shows the report carried in the event. In any other
                // state the event is ignored.
                if (socketDoneBean.getRoom_id() != mRoomId) return;
                if (mStatus == STATUS_TASK1) {
                    mStatus = STATUS_TASK2;
                    updateTaskStatus(2);

                } else if (mStatus == STATUS_TASK2) {
                    mStatus = STATUS_TASK3;
                    updateTaskStatus(3);

                } else if (mStatus == STATUS_TASK3) {
                    // reset closes the call before the report appears, and TASK_FINISH makes the
                    // back key simply finish.
                    reset(); // 结束练习 重置房间

                    mStatus = STATUS_TASK_FINISH;

                    // 显示练习报告弹窗
                    showReportDialog(socketDoneBean.getData());
                }
                break;
            case AppConstant.ROOM_OTHER_READY_ACTION:
            case AppConstant.ROOM_OTHER_DONE_ACTION: // 对方任务完成状态更新
                // The object is the room id boxed as Integer, unboxed for the comparison.
                if (((Integer)message.getObject()) == mRoomId) {
                    ivOtherReady.setVisibility(View.VISIBLE);
                }
                break;
            case AppConstant.ROOM_BOTH_START_TALK_ACTION: // 进入body练习
                if (((Integer)message.getObject()) == mRoomId) {
                    ivOtherReady.setVisibility(View.VISIBLE);
                    mStatus = STATUS_TASK1; // 任务一
                    // Video starts only now: getUserSig answers in setUserSig, which requests
                    // permissions and then enters the TRTC room.
                    mPresenter.getUserSig();
                    // mStatus is set first because updateTaskStatus reads it to choose the button
                    // text and which timer to start.
                    updateTaskStatus(1);
                }
                break;
            case AppConstant.ROOM_JUMP_ACTION:  // 对方跳车 重置该页面
                // reset does not change mStatus, so the check below still sees the stage the
                // partner left in. During tasks one or two the forced-close dialog ends the
                // activity; otherwise the page turns into a rematch screen with invite enabled.
                reset();
                if (mStatus == STATUS_TASK1 || mStatus == STATUS_TASK2) {
                    showOtherJumpCarDialog();
                } else {
                    showOtherLeaveDialog();
                    btConfirm.setBackgroundResource(R.drawable.btn_blue_selector);
                    btConfirm.setEnabled(true);
                    btConfirm.setText("重新匹配");
                    tvInviteFriend.setVisibility(View.VISIBLE);
                    mStatus = STATUS_REMATCH; // 重新匹配
                }
                break;
            case AppConstant.MATCH_ENABLE_ACTION: // 重新匹配状态下恢复按钮
                // The button is restored only in REMATCH, so a late event cannot re-enable it in
                // another state.
                if (mStatus == STATUS_REMATCH) {
                    btConfirm.setText("重新匹配");
                    btConfirm.setEnabled(true);
                }
                break;
            case AppConstant.PREVIEW_COUNTDOWN_OVER: // 准备阶段自动开始
                // Uses the same performClick path as the timer's timeout, so an auto-start happens
                // only in READY.
                removeCountdown();
                if (mStatus == STATUS_READY) {
                    btConfirm.performClick();
                }
                break;
        }
    }

    /**
     * 更新模块task状态(对方+自己)
     * @param taskOrder 1/2/3, 当前进行的第1/2/3个任务
     */
    private void updateTaskStatus(int taskOrder) {
        // taskOrder only feeds the fragment; the button text and timer choice below depend on
        // mStatus, which callers set beforehand. Task three gets no countdown.
        mPracticeFragment.setTaskInfo(taskOrder); // 更新任务信息
        mSlidingTabLayout.setCurrentTab(0); // 滑到第一屏
        ivSelfReady.setVisibility(View.GONE);
        ivOtherReady.setVisibility(View.GONE);
        btConfirm.setEnabled(true);
        if (mStatus == STATUS_TASK3) { // 第三个任务
            btConfirm.setText("结束");
        } else {
            btConfirm.setText("继续");
            ToastUtils.showShort("新问题已解锁");
            if (mStatus == STATUS_TASK1) {
                mTask1Countdown = 5*60;
                // A delay of 0 runs the first tick at once; each tick then reposts itself every
                // second.
                UiThreadUtils.postDelayed(mTask1CountdownRunnable, 0);
            } else {
                mTask2Countdown = 10*60;
                UiThreadUtils.postDelayed(mTask2CountdownRunnable, 0);
            }
        }

        tvGiveLike.setEnabled(true); // 可以点赞了
    }

    private void showReportDialog(ReportBean bean) {
        PracticeReportDialog dialog = new PracticeReportDialog(this, bean, new PracticeReportDialog.PracticeReportCallBack() {
            @Override
            public void onOnceAgain() {
                // Both choices start a new match: the same theme again, or null for any theme.
                MatchManager.getInstance().startMatch(mThemeId);
            }

            @Override
            public void onRandomMatch() {
                MatchManager.getInstance().startMatch(null);
            }
        });
        // Closing the report in any way finishes the activity, so the room is not reused after a
        // report.
        dialog.setOnDismissListener(dismissed -> finish());
        dialog.show();
    }

    @Override
    public void setUserInfo(UserInfoBean userInfo) {
        // Kept so header and name taps can open UserInfoDialog; reset sets it back to null and
        // shows placeholders.
        mOtherUser = userInfo;
        GlideUtils.loadCircleImage(this, userInfo.getImage(), ivOtherHeader);
        tvOtherName.setText(userInfo.getNickname());
    }

    @Override
    public void setThemeDetails(ThemeDetailsBean bean) {
        mPracticeFragment.setThemeDetails(bean);

        // The cards must be stored before showCardDialog, which builds the dialog from them. A
        // reused room drops the dialog of its previous theme, so the new theme's cards are shown.
        chCard = bean.getCard_chinese();
        enCard = bean.getCard_english();
        if (mCardDialog != null) {
            mCardDialog.dismiss();
            mCardDialog = null;
        }
        showCardDialog();

        // 倒计时90
        mPreviewCountdown = 90;
        // Restarting the preview here gives each new theme, including one delivered after
        // onNewIntent, a fresh 90 seconds before auto-start.
        UiThreadUtils.postDelayed(mPreviewCountdownRunnable, 0);
    }

    @Override
    public void giveLikeSuccess() {
        // The selected state marks the like button as used until reset clears it.
        isGiveLike = true;
        ToastUtils.showShort("点赞成功");
        tvGiveLike.setSelected(true);
    }

    @Override
    public void startTalkFailed(String msg) {
        // mStatus was never changed by onConfirm, so it is still READY; restoring the button lets
        // the user start again.
        ToastUtils.showShort(msg);
        btConfirm.setText("开始");
        btConfirm.setEnabled(true);
        ivSelfReady.setVisibility(View.GONE);
    }

    @Override
    public void setUserSig(String sign) {
        String needPermission[] = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA
        };
        // The TRTC instance is created and the room joined only when all four permissions are
        // granted; on denial only a toast appears and no call is entered.
        AndPermission.with(this).runtime().permission(needPermission).onGranted(data -> {
            mTRTCCloud = TRTCCloud.sharedInstance(getApplicationContext());
            // The listener is attached before entering so onUserVideoAvailable can show the
            // partner's video.
            mTRTCCloud.setListener(trtcCloudListener);
            enterRoom(sign); // 进入房间
        }).onDenied(data -> ToastUtils.showShort("onDenied")).start();
    }

    @Override
    public void taskDoneFailed(String msg) {
        // onConfirm did not change mStatus, so re-enabling the button lets the same task be
        // submitted again.
        ToastUtils.showShort(msg);
        btConfirm.setEnabled(true);
        ivSelfReady.setVisibility(View.GONE);
    }

    @Override
    public void jumpSuccess() {
        // Called once the server accepts a jump, either from back in READY or from the forced-jump
        // warning.
        finish();
    }

    /**
     * 进入视频房间
     */
    private void enterRoom(String sign) {
        TRTCCloudDef.TRTCParams trtcParams = new TRTCCloudDef.TRTCParams();
        trtcParams.sdkAppId = TRTC_SDK_APP_ID;
        // userId is the app uid as text and roomId is the matched room id, so both matched users
        // join the same TRTC room.
        trtcParams.userId = "" + AppUtils.getUid();
        trtcParams.roomId = mRoomId;
        trtcParams.userSig = sign;

        // The enter request runs asynchronously; its result goes to onEnterRoom, which does
        // nothing here.
        mTRTCCloud.enterRoom(trtcParams, 0); // 开始连接并进入房间

        // Audio and preview start right after the enter request, without waiting for onEnterRoom.
        // The microphone switch shows the audio as live again, even if the last room ended muted.
        mTRTCCloud.startLocalAudio(); // 开启本地声音采集并上行
        ivVoiceSwitch.setSelected(false);
        mTRTCCloud.startLocalPreview(true, mLocalView); // 开始渲染本地采集的摄像头画面

        TXBeautyManager beautyManager = mTRTCCloud.getBeautyManager();
        beautyManager.setBeautyStyle(1); // 美颜风格
        beautyManager.setBeautyLevel(5); // 美颜等级（0-9），数字越大，效果越明显
        beautyManager.setWhitenessLevel(1); // 美白等级（0-9），数字越大，效果越明显

        TRTCCloudDef.TRTCVideoEncParam encParam = new TRTCCloudDef.TRTCVideoEncParam();
        encParam.videoResolution = 64; // 视频分辨率
        encParam.videoFps = 20; // 视频采集帧率:20fps
        encParam.videoBitrate = 1000; // 视频上行码率
        encParam.videoResolutionMode = 1; // 分辨率模式
        mTRTCCloud.setVideoEncoderParam(encParam);
    }

    /**
     * 退出房间
     */
    private void exitRoom() {
        // May run when no call was entered: the null check skips the stops, and the shared
        // instance is destroyed either way.
        if (mTRTCCloud != null) {
            mTRTCCloud.stopLocalAudio(); // 无论是否发布,都需要调用 stopLocalAudio
            mTRTCCloud.stopLocalPreview();
            mTRTCCloud.exitRoom(); // 退出房间
            // Clearing the listener stops later callbacks, which use mTRTCCloud and would find it
            // null once this method ends.
            mTRTCCloud.setListener(null);
        }
        mTRTCCloud = null;
        TRTCCloud.destroySharedInstance();
    }

    /**
     * 重置页面
     */
    private void reset() {
        // Used on re-entry, after task three and when the partner jumps; it leaves mStatus and the
        // confirm button to the caller.
        exitRoom();
        mPracticeFragment.reset();
        mCommunicateFragment.reset();
        mSlidingTabLayout.setCurrentTab(0);
        mRemoteView.setBackgroundResource(R.drawable.bg_rematch);
        ivSelfReady.setVisibility(View.GONE);
        ivOtherReady.setVisibility(View.GONE);
        // The partner's header and name return to placeholders until setUserInfo fills them again.
        GlideUtils.loadCircleImage(this, R.color.white, ivOtherHeader);
        tvOtherName.setText("???");
        mOtherUser = null;
        // Stops every running timer, so no stale tick can performClick in the next state.
        removeCountdown();

        if (mCardDialog != null) {
            mCardDialog.setCountDown(0);
        }

        // 重置点赞按钮
        tvGiveLike.setEnabled(false);
        tvGiveLike.setSelected(false);
        isGiveLike = false;
    }

    // ===================================== 倒计时功能区 ===================================
    private Runnable mPreviewCountdownRunnable = new Runnable() {
        @Override
        public void run() {
            if (mCardDialog != null) {
                // The card dialog receives every value, including the final 0.
                mCardDialog.setCountDown(mPreviewCountdown);
            }

            if (mPreviewCountdown <= 0) {
                tvCountDown.setVisibility(View.GONE);
                if (mStatus == STATUS_READY) {
                    // 自动开始
                    btConfirm.performClick();
                }
            } else {
                tvCountDown.setVisibility(View.VISIBLE);

                int min = mPreviewCountdown / 60;
                int sec = mPreviewCountdown % 60;
                // Minutes and seconds are padded to two digits: 75 gives min 1 and sec 15, shown
                // as "01:15".
                tvCountDown.setText(String.format("%s:%s", min<10 ? "0"+min : min+"", sec<10 ? "0"+sec : sec+""));
                UiThreadUtils.postDelayed(mPreviewCountdownRunnable, 1000);
                mPreviewCountdown--;
            }
        }
    };

    /**
     * Same pattern as the preview timer, from 600 ("10:00"); at 0 it submits task two through
     * performClick only while mStatus is still TASK2.
     */
    private Runnable mTask2CountdownRunnable = new Runnable() {
        @Override
        public void run() {
            if (mTask2Countdown <= 0) {
                tvCountDown.setVisibility(View.GONE);
                if (mStatus == STATUS_TASK2) {
                    // 自动提交任务二
                    btConfirm.performClick();
                }
            } else {
                tvCountDown.setVisibility(View.VISIBLE);

                int min = mTask2Countdown / 60;
                int sec = mTask2Countdown % 60;
                tvCountDown.setText(String.format("%s:%s", min<10 ? "0"+min : min+"", sec<10 ? "0"+sec : sec+""));
                UiThreadUtils.postDelayed(mTask2CountdownRunnable, 1000);
                mTask2Countdown--;
            }
        }
    };

    /**
     * Same pattern from 300 ("05:00"); at 0 it submits task one through performClick only while
     * mStatus is still TASK1.
     */
    private Runnable mTask1CountdownRunnable = new Runnable() {
        @Override
        public void run() {
            if (mTask1Countdown <= 0) {
                tvCountDown.setVisibility(View.GONE);
                if (mStatus == STATUS_TASK1) {
                    // 自动提交任务一
                    btConfirm.performClick();
                }
            } else {
                tvCountDown.setVisibility(View.VISIBLE);

                int min = mTask1Countdown / 60;
                int sec = mTask1Countdown % 60;
                tvCountDown.setText(String.format("%s:%s", min<10 ? "0"+min : min+"", sec<10 ? "0"+sec : sec+""));
                UiThreadUtils.postDelayed(mTask1CountdownRunnable, 1000);
                mTask1Countdown--;
            }
        }
    };

    private void removeCountdown() {
        // Removes every callback pending through UiThreadUtils, which cancels whichever of the
        // three timers is running.
        UiThreadUtils.removeCallbacksAndMessages();
        tvCountDown.setVisibility(View.GONE);
        tvCountDown.setText("00:00");
    }

    private TRTCCloudListener trtcCloudListener = new TRTCCloudListener() {
        @Override
        public void onEnterRoom(long result) {
        }

        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            super.onError(errCode, errMsg, extraInfo);
            LogUtils.d(errMsg);
        }

        @Override // mRemoteView 显示对方的画面
        public void onUserVideoAvailable(String userId, boolean available) {
            // The remote view shows whichever user reports video; when it stops, the page's
            // background shows again.
            if (available) {
                mTRTCCloud.startRemoteView(userId, mRemoteView);
            } else {
                mTRTCCloud.stopRemoteView(userId);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Leaves the call, unregisters from socket events and cancels timers before destruction,
        // so no later event or tick reaches this activity's views.
        exitRoom();
        UiMessageUtils.getInstance().removeListener(this);
        removeCountdown();
        super.onDestroy();
    }

    // =================================== 弹框区 ===================================

    private void showCardDialog() {
        // Built lazily from chCard and enCard, so the cards must be stored first; setThemeDetails
        // drops the old dialog to force a rebuild.
        if (mCardDialog == null) {
            mCardDialog = new CardDialog(this, chCard, enCard);
        }
        mCardDialog.show();
    }

    private void showNotesListDialog() {
        if (mNotesDialog == null) {
            mNotesDialog = new NotesListDialog(this);
        }
        mNotesDialog.show();
    }

    private void showOtherLeaveDialog() {
        // Only informs; the page stays open in the rematch state the caller sets.
        DialogUtils.showCustomDialog(this, "提示", "对方已离开", "确定",null, true, null, null, null);
    }

    private void showOtherJumpCarDialog() {
        // Both the confirm listener and the last listener finish the activity, so this dialog ends
        // the room.
        DialogUtils.showCustomDialog(this, "提示", "因对方强制跳车，练习房间已被迫解散。", "确定",null, false, (dialogInterface, view) -> {
            // 关闭房间
            finish();
            return false;
        }, null, (dialogInterface, view) -> {
            // 关闭房间
            finish();
            return false;
        });
    }

    @Override
    public void onBackPressed() {
        // In READY a jump is sent at once and jumpSuccess closes the page; in tasks one and two
        // only the warning's second button sends it; task three reuses the finish dialog;
        // TASK_FINISH and REMATCH just finish.
        if (mStatus == STATUS_READY) {
            mPresenter.jump(mRoomId);
        } else if (mStatus == STATUS_TASK1 || mStatus == STATUS_TASK2) {
            DialogUtils.showCustomDialog(this, "跳车警告", "中途跳车会自动记录跳车次数，跳车次数会影响匹配效率，严重者可能会导致封号！", "继续练习", "强制跳车", true,
                    null, (dialogInterface, view) -> {
                        // 强制跳车
                        mPresenter.jump(mRoomId);
                        return false;
                    }, null);
        } else if (mStatus == STATUS_TASK3) {
            showFinishPracticeDialog();
        } else {
            finish();
        }
    }

    private void showFinishPracticeDialog() {
        DialogUtils.showCustomDialog(this, "结束练习", "确定要结束练习吗？", "确定", "取消", false, (dialogInterface, view) -> {
            // Disabling the button blocks a second submit; the room ends when
            // ROOM_BOTH_CLICK_DONE_ACTION arrives in TASK3 with the report data.
            btConfirm.setEnabled(false);
            mPresenter.taskDone(mRoomId, 3);
            return false;
        }, null, null);
    }

    public static void start(Context context, SocketMatchConfirmBean bean) {
        Intent intent = new Intent(context, TalkRoomActivity.class);
        // Stored under "bean", the key that onCreate and onNewIntent read back.
        intent.putExtra("bean", bean);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_talk_room;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any successful result with data is read as a PictureSelector pick, and only the first
        // item is used.
        if(resultCode == RESULT_OK && data != null){
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            LocalMedia localMedia = selectList.get(0);
            String path;
            // Path preference is the compressed file, then the cropped file, then the original.
            if (localMedia.isCompressed()) {
                // 压缩图
                path = localMedia.getCompressPath();
            } else if (localMedia.isCut()){
                // 裁剪图
                path = localMedia.getCutPath();
            } else {
                // 原图
                path = localMedia.getPath();
            }
            // The chosen path is passed to the chat page, which uploads it.
            mCommunicateFragment.uploadImage(path);
        }
    }
}
