// Stand-in for Kongzue DialogV3 (com.kongzue.dialog): not the real library; only the members this
// app calls, written from the app's calls.
package com.kongzue.dialog.interfaces;

import android.view.View;

import com.kongzue.dialog.util.BaseDialog;

public interface OnDialogButtonClickListener {
    /** Returning true keeps the dialog open. */
    boolean onClick(BaseDialog baseDialog, View v);
}
