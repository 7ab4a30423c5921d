/*
 * An abstract bottom sheet dialog base. It inflates a subclass layout, binds its views, fixes the
 * sheet's peek height and stops the sheet from being swiped away, then asks the subclass for an
 * optional presenter. Loading and lifecycle calls are forwarded to the hosting context, so that
 * context must be a BaseActivity for those casts to work. release() drops the context, root view
 * and presenter, detaching the presenter first.
 */
package com.android.speaking.view;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.android.speaking.R;
import com.android.speaking.base.BaseActivity;
import com.android.speaking.base.BasePresenter;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.trello.rxlifecycle3.LifecycleTransformer;

public abstract class BaseBottomSheetDialog<P extends BasePresenter> extends BottomSheetDialog {
    protected Context mContext;
    protected View mRootView;
    protected P mPresenter;

    public BaseBottomSheetDialog(Context context) {
        super(context);
        mContext = context;
        // getContentView() runs inside the superclass constructor chain, so a subclass
        // implementation must not read its own field initializers, which have not run yet.
        mRootView = View.inflate(getContext(), getContentView(), null);
        setContentView(mRootView);

        ButterKnife.bind(this, mRootView);

        // The root view's parent is the sheet container created by setContentView, so this lookup
        // only works after that call.
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) mRootView.getParent());
        mDialogBehavior.setPeekHeight(getContext().getResources().getDimensionPixelSize(getPeekHeight()));
        mDialogBehavior.setHideable(false);
        // Clears the container's own background so only the inflated layout's background is drawn.
        getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(R.color.transparent);

        // Created last, after binding, and may be null because the default createPresenter()
        // returns null.
        mPresenter = createPresenter();
    }

    protected void removeTranslucentBg() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // A dim amount of 0 leaves the content behind the dialog undarkened.
        params.dimAmount = 0;
        getWindow().setAttributes(params);
    }

    public void showLoading(String msg) {
        ((BaseActivity) mContext).showLoading(msg);
    }

    public void hideLoading() {
        ((BaseActivity) mContext).hideLoading();
    }

    public void onFailed(String msg) {
        ToastUtils.showShort(msg);
    }

    public <T> LifecycleTransformer<T> bindLifecycle() {
        return ((BaseActivity) mContext).bindLifecycle();
    }

    public void release() {
        mContext = null;
        mRootView = null;
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
    }

    protected abstract int getContentView();
    protected abstract int getPeekHeight();
    protected P createPresenter(){return null;}
}
