// Stand-in for Kongzue DialogV3 (com.kongzue.dialog): not the real library; only the members this
// app calls, written from the app's calls.
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.util.TextInfo;

/**
 * A title, a message and cancel/ok buttons (button colours from DialogSettings). Cancel closes the
 * dialog; ok calls the ok listener and closes the dialog unless the listener returns true.
 */
public class MessageDialog extends BaseDialog {
    private OnDialogButtonClickListener onOkButtonClickListener;

    public static MessageDialog show(AppCompatActivity context, String title, String message,
                                     String okButton, String cancelButton) {
        MessageDialog messageDialog = new MessageDialog();
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(12 * density);
        root.setBackground(bg);

        TextView tvTitle = text(context, title, 17, Color.BLACK);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setPadding(pad, pad, pad, 0);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        root.addView(tvTitle);

        TextView tvMessage = text(context, message, 14, Color.DKGRAY);
        tvMessage.setPadding(pad, pad / 2, pad, pad);
        tvMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        root.addView(tvMessage);

        View line = new View(context);
        line.setBackgroundColor(0xFFE5E5E5);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        int buttonHeight = (int) (48 * density);
        TextView btCancel = text(context, cancelButton, 16, color(DialogSettings.buttonTextInfo, 0xFF007AFF));
        btCancel.setVisibility(TextUtils.isEmpty(cancelButton) ? View.GONE : View.VISIBLE);
        btCancel.setOnClickListener(v -> messageDialog.doDismiss());
        buttons.addView(btCancel, new LinearLayout.LayoutParams(0, buttonHeight, 1));
        TextView btOk = text(context, okButton, 16, color(DialogSettings.buttonPositiveTextInfo, 0xFF007AFF));
        btOk.setTypeface(Typeface.DEFAULT_BOLD);
        btOk.setOnClickListener(v -> {
            OnDialogButtonClickListener listener = messageDialog.onOkButtonClickListener;
            if (listener == null || !listener.onClick(messageDialog, v)) {
                messageDialog.doDismiss();
            }
        });
        buttons.addView(btOk, new LinearLayout.LayoutParams(0, buttonHeight, 1));
        root.addView(buttons);

        // As in CustomDialog, this is a plain Dialog instead of DialogV3's DialogFragment, so
        // ShadowDialog.getLatestDialog returns it once showDialog runs.
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout((int) (270 * density), ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
        messageDialog.showDialog(dialog);
        return messageDialog;
    }

    public MessageDialog setOnOkButtonClickListener(OnDialogButtonClickListener listener) {
        onOkButtonClickListener = listener;
        return this;
    }

    /** Shows the dialog again if it is not showing (the static show has already shown it). */
    public void show() {
        if (!isShow) {
            showDialog(dialog);
        }
    }

    private static TextView text(AppCompatActivity context, String text, int sp, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private static int color(TextInfo info, int fallback) {
        return info == null ? fallback : info.getFontColor();
    }
}
