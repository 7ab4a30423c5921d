/*
 * Builds a confirm dialog from one shared layout. It has a title, content, a confirm button, an
 * optional cancel text and a close icon. Empty title, content or cancel text hides that view. Each
 * of the three controls dismisses the dialog unless its listener returns true.
 */
package com.android.speaking.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.speaking.R;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.v3.CustomDialog;

public class DialogUtils {
    public static void showCustomDialog(AppCompatActivity activity, String title, CharSequence content,
                                        String btnConfirm, String btnCancel, boolean cancelable,
                                        OnDialogButtonClickListener confirmListener,
                                        OnDialogButtonClickListener cancelListener,
                                        OnDialogButtonClickListener closeListener) {
        // The callback receives the inflated layout, so the views are looked up and filled in
        // there rather than before showing.
        CustomDialog.show(activity, R.layout.dialog_my_custom, (dialog, dialogView) -> {
            TextView tvTitle = dialogView.findViewById(R.id.tv_title);
            TextView tvContent = dialogView.findViewById(R.id.tv_content);
            TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
            Button btConfirm = dialogView.findViewById(R.id.bt_confirm);

            tvTitle.setText(title);
            tvContent.setText(content);
            btConfirm.setText(btnConfirm);
            tvCancel.setText(btnCancel);

            // TextUtils.isEmpty treats null and "" alike, so either value hides the view.
            tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            tvContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
            // With an empty btnCancel only the confirm button and the close icon remain.
            tvCancel.setVisibility(TextUtils.isEmpty(btnCancel) ? View.GONE : View.VISIBLE);

            btConfirm.setOnClickListener(v -> {
                // A null listener, or one returning false, dismisses the dialog. A listener that
                // returns true keeps it open, for example to check input first.
                if (confirmListener == null || !confirmListener.onClick(dialog, v)) {
                    dialog.doDismiss();
                }
            });

            tvCancel.setOnClickListener(v -> {
                if (cancelListener == null || !cancelListener.onClick(dialog, v)) {
                    dialog.doDismiss();
                }
            });

            // The close icon follows the same rule, with its own listener.
            dialogView.findViewById(R.id.iv_close).setOnClickListener(v -> {
                if (closeListener == null || !closeListener.onClick(dialog, v)) {
                    dialog.doDismiss();
                }
            });
        }).setCancelable(cancelable);
    }
}
