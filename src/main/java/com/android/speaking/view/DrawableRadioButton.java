/*
 * A radio button whose compound drawables can be sized from XML attributes. The width and height
 * for each side are read once in the constructor and applied as bounds to the drawables present at
 * that moment. When only one size is given, the other is derived from the drawable's intrinsic
 * aspect ratio.
 */
package com.android.speaking.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.android.speaking.R;

/**
 * 用于修改RadioButton的图片大小
 */

public class DrawableRadioButton extends AppCompatRadioButton {

    /**
     * Pixel sizes per side; 0 means the attribute was not given.
     */
    private int mLeftWidth;
    private int mLeftHeight;
    private int mRightWidth;
    private int mRightHeight;
    private int mTopWidth;
    private int mTopHeight;
    private int mBottomWidth;
    private int mBottomHeight;

    public DrawableRadioButton(Context context) {
        this(context, null);
    }

    public DrawableRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.radioButtonStyle);
    }

    public DrawableRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        // getDimensionPixelOffset truncates to whole pixels, for example 10.7px becomes 10.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DrawableRadioButton);
        mLeftWidth = ta.getDimensionPixelOffset(R.styleable.DrawableRadioButton_drawableLeftWidth, 0);
        mLeftHeight = ta.getDimensionPixelOffset(R.styleable.DrawableRadioButton_drawableLeftHeight, 0);

        mTopWidth = ta.getDimensionPixelOffset(R.styleable.DrawableRadioButton_drawableTopWidth, 0);
        mTopHeight = ta.getDimensionPixelOffset(R.styleable.DrawableRadioButton_drawableTopHeight, 0);

        mRightWidth = ta.getDimensionPixelOffset(R.styleable.DrawableRadioButton_drawableRightWidth, 0);
        mRightHeight = ta.getDimensionPixelOffset(R.styleable.DrawableRadioButton_drawableRightHeight, 0);

        mBottomWidth = ta.getDimensionPixelOffset(R.styleable.DrawableRadioButton_drawableBottomWidth, 0);
        mBottomHeight = ta.getDimensionPixelOffset(R.styleable.DrawableRadioButton_drawableBottomHeight, 0);
        ta.recycle();

        // Runs only here, so drawables set later keep whatever bounds they carry.
        setDrawablesSize();
    }

    private void setDrawablesSize() {
        // The array order is left, top, right, bottom, matching the switch cases.
        Drawable[] drawables = getCompoundDrawables();
        for (int i = 0; i < drawables.length; i++) {
            switch (i) {
                case 0:
                    setDrawableBounds(drawables[0], mLeftWidth, mLeftHeight);
                    break;
                case 1:
                    setDrawableBounds(drawables[1], mTopWidth, mTopHeight);
                    break;
                case 2:
                    setDrawableBounds(drawables[2], mRightWidth, mRightHeight);
                    break;
                case 3:
                    setDrawableBounds(drawables[3], mBottomWidth, mBottomHeight);
                    break;
            }
        }
        // setCompoundDrawables keeps the bounds just set, whereas the intrinsic-bounds variant
        // would overwrite them.
        setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    /**
     * 设置Drawable缩放
     *
     * @param drawable 待缩放的Drawable
     * @param width    目标宽度
     * @param height   目标高度
     */
    private void setDrawableBounds(Drawable drawable, int width, int height) {
        if (drawable == null) {
            return;
        }
        // Height divided by width; for a 48x24 intrinsic drawable the ratio is 0.5.
        double ratio = drawable.getIntrinsicHeight() / (double) drawable.getIntrinsicWidth();

        drawable.setBounds(0, 0, width, height);
        Rect rect = drawable.getBounds();

        // With neither size given the bounds stay at 0x0.
        if (rect.right == 0 && rect.bottom == 0) {
            return;
        }

        //宽对齐
        if (rect.right == 0) {
            // Only the height was given: with height 30 and ratio 0.5 the width becomes 60.
            rect.right = (int) (rect.bottom / ratio);
            drawable.setBounds(rect);
        }

        //高对齐
        if (rect.bottom == 0) {
            // Only the width was given: with width 40 and ratio 0.5 the height becomes 20.
            rect.bottom = (int) (rect.right * ratio);
            drawable.setBounds(rect);
        }
    }
}
