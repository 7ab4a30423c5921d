// Stand-in for ShadowLayout (com.lihang): not the real library; only the members this app calls,
// written from the app's calls. A plain FrameLayout: it draws no shadow.
package com.lihang;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    public ShadowLayout(Context context) {
        super(context);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
