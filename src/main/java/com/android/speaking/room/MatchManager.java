/*
 * Process-wide singleton that drives the matching flow and tracks its stage in mStatus (none,
 * waiting, success, agreed). Requests go out through MatchPresenter, whose replies come back to
 * the View callbacks in this class. The public event methods (matchSuccess, otherRefuseMatch,
 * matchTimeOver, bothConfirmMatch) move the same status. Each transition shows or hides the
 * floating matching view and the success dialog. It also sends MATCH_ENABLE_ACTION or
 * MATCH_CANCEL_ENABLE_ACTION through UiMessageUtils to update the home page. All UI work targets
 * the current top activity.
 */
package com.android.speaking.room;

import com.android.speaking.base.BaseActivity;
import com.android.speaking.bean.SocketMatchConfirmBean;
import com.android.speaking.bean.SocketMatchSuccessBean;
import com.android.speaking.constant.AppConstant;
import com.android.speaking.room.dialog.MatchingSuccessDialog;
import com.android.speaking.room.presenter.MatchContract;
import com.android.speaking.room.presenter.MatchModel;
import com.android.speaking.room.presenter.MatchPresenter;
import com.android.speaking.view.FloatMatchingView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UiMessageUtils;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.yanzhenjie.permission.AndPermission;

public class MatchManager implements MatchContract.View {

    private MatchContract.Presenter mPresenter;

    /**
     * Created lazily by getInstance; the presenter inside it lives as long as the instance.
     */
    private static MatchManager mInstance;

    /**
     * Status meanings follow the transitions below: NONE is idle; WAITING means the request was
     * accepted and the floating view is showing; SUCCESS means a partner was found and the dialog
     * is shown; AGREE means this side confirmed.
     */
    private final int MATCH_STATUS_NONE = 0;
    private final int MATCH_STATUS_WAITING = 1;
    private final int MATCH_STATUS_SUCCESS = 2;
    private final int MATCH_STATUS_AGREE = 3;

    /**
     * Starts at 0 (MATCH_STATUS_NONE).
     */
    private int mStatus;
    /**
     * The last success dialog shown; it stays referenced after dismissal so later confirm or
     * refuse replies can still reach it.
     */
    private MatchingSuccessDialog mSuccessDialog;


    private MatchManager() {
        mPresenter = new MatchPresenter(this, new MatchModel());
    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists yet.
     */
    public static MatchManager getInstance() {
        if (mInstance == null) {
            synchronized (MatchManager.class) {
                if (mInstance == null) {
                    mInstance = new MatchManager();
                }
            }
        }

        return mInstance;
    }

    /**
     * 开始匹配
     */
    public void startMatch(Integer themeId) {
        // The match request goes out only after the overlay permission is granted. If it is
        // denied, a toast is shown, the match buttons are freed again and the status is unchanged.
        AndPermission.with(ActivityUtils.getTopActivity())
                .overlay()
                .onGranted(data -> mPresenter.startMatch(themeId))
                .onDenied(data -> {
                    ToastUtils.showShort("请打开权限");
                    // 通知服务首页
                    UiMessageUtils.getInstance().send(AppConstant.MATCH_ENABLE_ACTION);
                })
                .start();
    }

    /**
     * 取消匹配
     */
    public void cancelMatch() {
        // The outcome arrives in cancelMatchSuccess or cancelMatchFailed.
        mPresenter.cancelMatch();
    }

    public void matchSuccess(SocketMatchSuccessBean successBean) {
        // 如果有dialog显示，首先dismiss
        if (mSuccessDialog != null && mSuccessDialog.isShowing()) {
            mSuccessDialog.dismiss();
        }
        // app在后台打开app
        if (!AppUtils.isAppForeground()) {
            // Starting the top activity's own class again brings the app to the front before the
            // dialog is shown.
            ActivityUtils.startActivity(ActivityUtils.getTopActivity().getClass());
        }
        // 隐藏匹配中的浮窗，显示精细匹配成功的对话框
        FloatMatchingView.getInstance().dismissMatchingView();
        mSuccessDialog = new MatchingSuccessDialog(ActivityUtils.getTopActivity(), successBean);
        mSuccessDialog.show();
        // Set to SUCCESS whatever the previous status was.
        mStatus = MATCH_STATUS_SUCCESS;
    }

    public void confirmMatch(int roomId) {
        // On success the reply lands in onConfirmSuccess, which moves the status to AGREE.
        mPresenter.confirmMatch(roomId);
    }

    public void refuseMatch(int roomId) {
        // On success the reply lands in onRefuseSuccess, which returns the status to NONE.
        mPresenter.refuseMatch(roomId);
    }

    public void otherRefuseMatch() {
        // Reacts only once a match was found; in NONE or WAITING the event is ignored. For
        // example, after this side's own refusal has set NONE, no toast appears.
        if (mStatus == MATCH_STATUS_SUCCESS || mStatus == MATCH_STATUS_AGREE) {
            // 如果有弹框，dismiss
            if (mSuccessDialog != null && mSuccessDialog.isShowing()) {
                mSuccessDialog.dismiss();
            }

            ToastUtils.showShort("对方已拒绝");
            // 显示匹配中浮窗
            FloatMatchingView.getInstance().showMatchingView();
            // 通知服务首页
            UiMessageUtils.getInstance().send(AppConstant.MATCH_CANCEL_ENABLE_ACTION);
            mStatus = MATCH_STATUS_WAITING;
        }
    }

    public void matchTimeOver(int roomId) {
        // If this side had already agreed, it goes back to waiting; in every other status the room
        // is refused, and the status then ends in NONE through onRefuseSuccess.
        if (mStatus == MATCH_STATUS_AGREE) {
            FloatMatchingView.getInstance().showMatchingView();
            // 通知服务首页
            UiMessageUtils.getInstance().send(AppConstant.MATCH_CANCEL_ENABLE_ACTION);
            mStatus = MATCH_STATUS_WAITING;
        } else {
            refuseMatch(roomId);
        }
    }

    public void bothConfirmMatch(SocketMatchConfirmBean confirmBean) {
        // 如果有弹框，dismiss
        if (mSuccessDialog != null && mSuccessDialog.isShowing()) {
            mSuccessDialog.dismiss();
        }

        // The room opens with the confirm data before the floating view is hidden, and the status
        // resets to NONE.
        TalkRoomActivity.start(ActivityUtils.getTopActivity(), confirmBean);
        FloatMatchingView.getInstance().dismissMatchingView();
        // 通知服务首页
        UiMessageUtils.getInstance().send(AppConstant.MATCH_ENABLE_ACTION);
        mStatus = MATCH_STATUS_NONE;
    }

    @Override
    public void startMatchSuccess() {
        // 精细匹配已先成功（匹配框在显示），回复已无事可做：不改状态、不通知首页、不显示浮窗
        if (mSuccessDialog != null && mSuccessDialog.isShowing()) {
            return;
        }
        // The floating view appears only once the server has accepted the request.
        FloatMatchingView.getInstance().showMatchingView();

        // 通知服务首页
        UiMessageUtils.getInstance().send(AppConstant.MATCH_CANCEL_ENABLE_ACTION);
        mStatus = MATCH_STATUS_WAITING;
    }

    @Override
    public void startMatchFailed(String message) {
        // A failed start frees the match buttons again and leaves the status at NONE.
        onFailed(message);
        // 通知服务首页
        UiMessageUtils.getInstance().send(AppConstant.MATCH_ENABLE_ACTION);
        mStatus = MATCH_STATUS_NONE;
    }

    @Override
    public void cancelMatchSuccess() {
        FloatMatchingView.getInstance().dismissMatchingView();
        // 通知服务首页
        UiMessageUtils.getInstance().send(AppConstant.MATCH_ENABLE_ACTION);
        mStatus = MATCH_STATUS_NONE;
    }

    @Override
    public void cancelMatchFailed(String message) {
        onFailed(message);
        // The floating view is told about the failure; the status stays as it was, so matching
        // continues.
        FloatMatchingView.getInstance().onCancelFailed();
    }

    @Override
    public void onConfirmSuccess() {
        // The dialog can be null if no match has been shown since the app started.
        if (mSuccessDialog != null) {
            mSuccessDialog.onConfirmSuccess();
        }
        mStatus = MATCH_STATUS_AGREE;
    }

    @Override
    public void onRefuseSuccess() {
        if (mSuccessDialog != null) {
            mSuccessDialog.onRefuseSuccess();
        }

        // 隐藏匹配中浮窗
        FloatMatchingView.getInstance().dismissMatchingView();
        // Unlike otherRefuseMatch, a refusal by this side leaves matching entirely instead of
        // returning to waiting.
        UiMessageUtils.getInstance().send(AppConstant.MATCH_ENABLE_ACTION);
        mStatus = MATCH_STATUS_NONE;
    }

    /**
     * Loading, hiding and failure display all assume the top activity is a BaseActivity; any other
     * activity would fail the cast.
     */
    @Override
    public void showLoading(String msg) {
        ((BaseActivity)ActivityUtils.getTopActivity()).showLoading(msg);
    }

    @Override
    public void hideLoading() {
        ((BaseActivity) ActivityUtils.getTopActivity()).hideLoading();
    }

    @Override
    public void onFailed(String msg) {
        ((BaseActivity) ActivityUtils.getTopActivity()).onFailed(msg);
    }

    @Override
    public <T> LifecycleTransformer<T> bindLifecycle() {
        return null;
    }
}
