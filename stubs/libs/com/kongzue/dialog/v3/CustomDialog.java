// Stand-in for Kongzue DialogV3 (com.kongzue.dialog): not the real library; only the members this
// app calls, written from the app's calls.
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.util.BaseDialog;

/**
 * Shows a layout (or a ready view) in a dialog window without frame: centred, or at the bottom
 * with ALIGN.BOTTOM. onBind gets the dialog and the content view before the dialog is shown.
 */
public class CustomDialog extends BaseDialog {

    public enum ALIGN {
        DEFAULT, BOTTOM
    }

    public interface OnBindView {
        void onBind(CustomDialog dialog, View v);
    }

    private ALIGN align = ALIGN.DEFAULT;

    public static CustomDialog show(AppCompatActivity context, int layoutResId, OnBindView onBindView) {
        FrameLayout container = new FrameLayout(context);
        View view = LayoutInflater.from(context).inflate(layoutResId, container, false);
        return show(context, container, view, onBindView);
    }

    public static CustomDialog show(AppCompatActivity context, View rootView, OnBindView onBindView) {
        // A reused view still sits in the previous dialog's container.
        if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return show(context, new FrameLayout(context), rootView, onBindView);
    }

    private static CustomDialog show(AppCompatActivity context, FrameLayout container, View view,
                                     OnBindView onBindView) {
        FrameLayout.LayoutParams lp;
        if (view.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            lp = (FrameLayout.LayoutParams) view.getLayoutParams();
        } else {
            lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (lp.gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
            lp.gravity = Gravity.CENTER_HORIZONTAL;
        }
        container.addView(view, lp);

        CustomDialog customDialog = new CustomDialog();
        // This is a plain Dialog that is shown at once, whereas DialogV3 shows its dialogs through
        // a DialogFragment; a test reaches it with ShadowDialog.getLatestDialog.
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(container);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        customDialog.dialog = dialog;
        customDialog.applyAlign();
        if (onBindView != null) {
            onBindView.onBind(customDialog, view);
        }
        customDialog.showDialog(dialog);
        return customDialog;
    }

    public CustomDialog setAlign(ALIGN align) {
        this.align = align == null ? ALIGN.DEFAULT : align;
        applyAlign();
        return this;
    }

    public CustomDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    private void applyAlign() {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(align == ALIGN.BOTTOM ? Gravity.BOTTOM : Gravity.CENTER);
        }
    }
}
