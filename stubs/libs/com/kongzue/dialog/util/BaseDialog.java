// Stand-in for Kongzue DialogV3 (com.kongzue.dialog): not the real library; only the members this
// app calls, written from the app's calls.
package com.kongzue.dialog.util;

import android.app.Dialog;

/**
 * Common part of the stand-in dialogs: holds the shown android.app.Dialog and tracks isShow.
 */
public abstract class BaseDialog {
    /** true from show until the dialog is dismissed (by doDismiss, back or an outside touch). */
    public boolean isShow;

    protected Dialog dialog;

    /** Shows the given dialog and keeps isShow in step with it. */
    protected void showDialog(Dialog d) {
        dialog = d;
        d.setOnDismissListener(di -> isShow = false);
        d.show();
        isShow = true;
    }

    public void doDismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        isShow = false;
    }
}
