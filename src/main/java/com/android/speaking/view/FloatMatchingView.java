/*
 * A process-wide singleton that shows a floating matching banner across the top of the screen. It
 * adds its own window through the application's WindowManager. showMatchingView() adds the view at
 * most once until dismissMatchingView() removes it. The cancel button disables itself and asks
 * MatchManager to cancel; onCancelFailed() re-enables it.
 */
package com.android.speaking.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.android.speaking.R;
import com.android.speaking.base.MyApplication;
import com.android.speaking.room.MatchManager;
import com.blankj.utilcode.util.ActivityUtils;

public class FloatMatchingView {
    /**
     * volatile makes the double-checked locking in getInstance() publish a fully built instance.
     */
    private static volatile FloatMatchingView mInstance;
    private WindowManager windowManager = null;
    private View mFloatView;
    private boolean isShowing;
    private View btCancel;

    public static FloatMatchingView getInstance() {
        if (mInstance == null) {
            synchronized (FloatMatchingView.class) {
                if (mInstance == null)
                    mInstance = new FloatMatchingView();
            }
        }
        return mInstance;
    }

    public void showMatchingView() {
        // The isShowing guard stops a second banner window from being added.
        if (isShowing) return;

        if (windowManager == null) {
            windowManager = (WindowManager) MyApplication.get().getSystemService(Context.WINDOW_SERVICE);
        }
        WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
        windowParams.packageName = MyApplication.get().getPackageName();
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Not focusable and not touch-modal, so key input and touches outside the banner still
        // reach the windows behind it.
        windowParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // TYPE_APPLICATION_OVERLAY is required from Android O onward. Both types need the
        // draw-over-other-apps permission, or addView throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            windowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            windowParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        windowParams.format = PixelFormat.RGBA_8888;
        windowParams.gravity = Gravity.TOP;

        LayoutInflater inflater = (LayoutInflater) MyApplication.get().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh view is inflated on each show, so btCancel always points at the current banner.
        mFloatView = inflater.inflate(R.layout.layout_matching, null);
        mFloatView.findViewById(R.id.cl_body).setOnClickListener(view -> {
            // Tapping the body starts the class of the current top activity again, if there is one.
            Activity top = ActivityUtils.getTopActivity();
            if (top != null) {
                ActivityUtils.startActivity(top.getClass());
            }
        });
        btCancel = mFloatView.findViewById(R.id.btn_cancel);
        btCancel.setOnClickListener(view -> {
            // Disabled so repeated taps send no extra cancel requests until onCancelFailed()
            // re-enables it.
            view.setClickable(false);
            MatchManager.getInstance().cancelMatch();
        });
        mFloatView.setLayoutParams(windowParams);
        windowManager.addView(mFloatView, windowParams);
        isShowing = true;
    }

    public void dismissMatchingView() {
        try {
            if (isShowing && windowManager != null && mFloatView != null)
                windowManager.removeViewImmediate(mFloatView);
            // If removal throws, this line is skipped and isShowing stays true.
            isShowing = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onCancelFailed() {
        // btCancel is null until the first show, hence the check.
        if (btCancel != null) {
            btCancel.setClickable(true);
        }
    }
}
