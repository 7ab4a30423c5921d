/*
 * Inflates its layout once and keeps it, then on each view request binds views, replaces the
 * presenter and calls initView. onResume restyles the status bar around a view tagged "toolbar",
 * and setToolbarTitle puts a centred title on that view. The loading dialog, failure toast and
 * lifecycle binding work as in the activity base, and onDestroy releases the binding, the
 * presenter's view and the dialog.
 */
package com.android.speaking.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.speaking.R;
import com.android.speaking.utils.ToolbarHelper;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v3.CustomDialog;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.components.support.RxFragment;

public abstract class BaseFragment<P extends BasePresenter> extends RxFragment {
    protected P mPresenter;
    private CustomDialog mWaitDialog;
    private Unbinder unbinder;

    private View mRootView;

    protected abstract P createPresenter();

    protected abstract int getContentView();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The root view is kept when the view is re-created, so returning to this fragment reuses
        // the same tree instead of inflating again.
        if (mRootView == null) {
            mRootView = inflater.inflate(getContentView(), container, false);
        }
        unbinder = ButterKnife.bind(this, mRootView);
        // Each onCreateView builds a new presenter that replaces the previous one, which lets go
        // of the view.
        if (mPresenter != null)
            mPresenter.detachView();
        mPresenter = createPresenter();
        // initView runs after the presenter exists, so subclasses may use both the bound views and
        // the presenter there.
        initView(mRootView);
        // Lets this fragment add items to the host's options menu.
        setHasOptionsMenu(true);
        return mRootView;
    }

    protected void initView(@NonNull View view) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is reapplied on every resume because the fragment shares the host window's status
        // bar; layouts without a view tagged "toolbar" leave the status bar untouched.
        View toolbar = mRootView.findViewWithTag("toolbar");
        if (toolbar != null) {
            ImmersionBar.with(this).keyboardEnable(false)
                    .statusBarDarkFont(true)
                    .titleBar(toolbar)
                    .flymeOSStatusBarFontColor(R.color.black)
                    .statusBarColor(R.color.transparent).init();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null)
            unbinder.unbind();
        if (mPresenter != null)
            mPresenter.detachView();
        hideLoading();
    }

    protected void setToolbarTitle(String strTitle) {
        setToolbarTitle(strTitle, R.color.black);
    }

    protected void setToolbarTitle(String strTitle, int txtColor) {
        View toolbar = mRootView.findViewWithTag("toolbar");
        // Nothing happens when no tagged view exists or when it is not a Toolbar.
        if (toolbar instanceof Toolbar) {
            ToolbarHelper.addMiddleTitle(getContext(), strTitle, ContextCompat.getColor(getContext(), txtColor), ((Toolbar) toolbar));
        }
    }

    /**
     * Returns a fresh builder for this fragment so subclasses can apply their own status bar
     * settings.
     */
    protected ImmersionBar getImmersionBar() {
        return ImmersionBar.with(this);
    }

    public void showLoading(String message) {
        hideLoading();
        // The host activity must be an AppCompatActivity, or this cast fails.
        mWaitDialog = CustomDialog.show(((AppCompatActivity) getActivity()),
                R.layout.dialog_loading, (dialog, v) -> {
                    TextView tv_content = v.findViewById(R.id.tv_content);
                    if (!TextUtils.isEmpty(message)) {
                        tv_content.setVisibility(View.VISIBLE);
                        tv_content.setText(message);
                    } else {
                        tv_content.setVisibility(View.GONE);
                    }
                }).setCancelable(false);
    }

    public void hideLoading() {
        if (mWaitDialog != null && mWaitDialog.isShow) {
            mWaitDialog.doDismiss();
        }
    }

    public void onFailed(String msg) {
        ToastUtils.showShort(NetworkUtils.isConnected() ? msg : "请检查网络");
    }

    public <T> LifecycleTransformer<T> bindLifecycle() {
        return this.bindToLifecycle();
    }
}
