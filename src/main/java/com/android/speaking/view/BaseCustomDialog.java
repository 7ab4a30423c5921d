/*
 * Wraps a CustomDialog around a layout that is inflated and bound once, in the constructor. Each
 * call to show() displays that same root view with the chosen alignment. Loading, error and
 * lifecycle calls are forwarded to the context, which must be an AppCompatActivity to show and a
 * BaseActivity for the other calls. release() detaches and drops the presenter.
 */
package com.android.speaking.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.android.speaking.base.BaseActivity;
import com.android.speaking.base.BasePresenter;
import com.kongzue.dialog.v3.CustomDialog;
import com.trello.rxlifecycle3.LifecycleTransformer;

public abstract class BaseCustomDialog<P extends BasePresenter> {
    protected Context mContext;
    protected View mRootView;
    protected P mPresenter;
    protected CustomDialog mCustomDialog;

    public BaseCustomDialog(Context context) {
        mContext = context;
        // Inflated without a parent, because CustomDialog attaches the view when it is shown.
        mRootView = LayoutInflater.from(mContext).inflate(getContentView(), null);
        ButterKnife.bind(this, mRootView);
        mPresenter = createPresenter();
    }

    public void show() {
        show(CustomDialog.ALIGN.DEFAULT);
    }

    public void  show(CustomDialog.ALIGN align) {
        // Each show replaces mCustomDialog, so dismiss() acts only on the most recent one.
        mCustomDialog = CustomDialog.show((AppCompatActivity) mContext, mRootView, null)
                .setAlign(align);
    }

    public void dismiss() {
        // Requires show() to have run first; mCustomDialog is null before that and after
        // release().
        mCustomDialog.doDismiss();
    }

    public void showLoading(String msg) {
        ((BaseActivity) mContext).showLoading(msg);
    }

    public void hideLoading() {
        ((BaseActivity) mContext).hideLoading();
    }

    public void onFailed(String msg) {
        ((BaseActivity) mContext).onFailed(msg);
    }

    public <T> LifecycleTransformer<T> bindLifecycle() {
        return ((BaseActivity) mContext).bindLifecycle();
    }

    public void release() {
        // Unlike mContext, mRootView is not cleared here.
        mContext = null;
        mCustomDialog = null;
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
    }

    protected abstract int getContentView();
    protected P createPresenter(){ return null; }
}
