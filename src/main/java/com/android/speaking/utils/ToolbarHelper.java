/*
 * Puts a centered, bold, single-line title into a Toolbar, creating the TextView once and updating
 * its text and color on later calls.
 */
package com.android.speaking.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

public class ToolbarHelper {
    public static void addMiddleTitle(Context context, CharSequence title, int color, Toolbar toolbar) {
        // The "title" tag marks the view, so repeated calls reuse it instead of stacking new ones;
        // size, ellipsizing and gravity are set only when the view is created.
        TextView textView = toolbar.findViewWithTag("title");
        if (textView == null) {
            textView = new TextView(context);
            textView.setTag("title");
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.getPaint().setFakeBoldText(true);
            Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            toolbar.addView(textView, layoutParams);
        }
        textView.setTextColor(color);
        textView.setText(title);
    }

}
