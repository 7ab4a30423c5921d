/*
 * Wraps each subclass layout in a shared shell with a toolbar and divider line, and wires up the
 * presenter, view binding and a loading dialog. onCreate installs the shell and styles the status
 * bar. It then sends the subclass layout through the overridden setContentView, which binds its
 * views, and only after that asks for the presenter. onDestroy reverses these steps by unbinding
 * views, detaching the presenter's view and dismissing the dialog.
 */
package com.android.speaking.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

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
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

public abstract class BaseActivity<P extends BasePresenter> extends RxAppCompatActivity {
    protected P mPresenter;
    private FrameLayout mBaseRootView;
    protected Toolbar mBaseToolbar;
    private ImmersionBar mImmersionBar;
    public Unbinder unbinder;
    private CustomDialog mWaitDialog;
    private View mLine;

    protected abstract P createPresenter();

    protected abstract int getContentView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The platform method is called on purpose, because the overridden setContentView below
        // adds into the shell's frame, so the shell must exist before those lookups run.
        super.setContentView(R.layout.activity_base);
        mBaseRootView = findViewById(R.id.contentView);
        mLine = findViewById(R.id.view_line);
        mBaseToolbar = findViewById(R.id.mBaseTooBar);
        setSupportActionBar(mBaseToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mBaseToolbar.setNavigationOnClickListener(v -> onBackPressed());
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.transparent);
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.flymeOSStatusBarFontColor(R.color.black);
        mImmersionBar.titleBar(mBaseToolbar);
        mImmersionBar.init();

        // The presenter is created after the subclass layout is bound, so createPresenter can
        // already use bound views.
        this.setContentView(getContentView());
        mPresenter = createPresenter();
    }

    @Override
    public void setContentView(int layoutResID) {
        // The layout is inflated against the frame for its layout params but not attached, then
        // added at index 0 behind any other frame children; binding to this root limits bound
        // fields to the subclass layout.
        View baseRootView = getLayoutInflater().inflate(layoutResID, mBaseRootView, false);
        mBaseRootView.addView(baseRootView, 0);
        unbinder = ButterKnife.bind(this, baseRootView);
    }

    /**
     * 禁止应用程序跟随系统字体大小的改变而改变
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        DisplayMetrics displayMetrics = res.getDisplayMetrics();
        // Text ignores the system font size: with a system scale of 1.3 and density 2.75,
        // scaledDensity becomes 2.75 instead of about 3.58, so sp equals dp. Newer APIs take
        // resources from a configuration context, while older ones update in place.
        if (config.fontScale != 1) {
            config.fontScale = (float) 1.0;
            if (Build.VERSION.SDK_INT >= 17) {
                res = createConfigurationContext(config).getResources();
                displayMetrics.scaledDensity = displayMetrics.density * config.fontScale;
            } else {
                res.updateConfiguration(config, displayMetrics);
            }
        }
        return res;
    }

    @Override
    protected void onPause() {
        // Zero animations suppress the transition when this screen is left.
        overridePendingTransition(0, 0);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        hideLoading();
    }

    protected void setActivityTitle(String strTitle) {
        setActivityTitle(strTitle, R.color.black);
    }

    protected void setActivityTitle(String strTitle, int txtColorRes) {
        ToolbarHelper.addMiddleTitle(this, strTitle, ContextCompat.getColor(this, txtColorRes), mBaseToolbar);
    }

    protected void hideBaseToolBar() {
        mBaseToolbar.setVisibility(View.GONE);
        mLine.setVisibility(View.GONE);
    }

    public void hideUnderLine() {
        mLine.setVisibility(View.GONE);
    }

    public void showLoading(String message) {
        hideLoading();
        // Any showing dialog is dismissed first so the field tracks only one. A null or empty
        // message hides the text, and the user cannot cancel the dialog.
        mWaitDialog = CustomDialog.show(BaseActivity.this, R.layout.dialog_loading, (dialog, v) -> {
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
        // Only a dialog that is still showing is dismissed; the field keeps its old reference.
        if (mWaitDialog != null && mWaitDialog.isShow) {
            mWaitDialog.doDismiss();
        }
    }

    public void onFailed(String msg) {
        // Without a connection, a fixed network prompt replaces the given message.
        ToastUtils.showShort(NetworkUtils.isConnected() ? msg : "请检查网络");
    }

    public <T> LifecycleTransformer<T> bindLifecycle() {
        return this.bindToLifecycle();
    }
}
