/*
 * A labelled single-line text row. It inflates its own layout into itself and configures the name,
 * text, hint, colors, sizes, right-hand drawable, divider and input type from XML attributes. When
 * the row is not editable, taps on the field go to the row's own click listener, so it can act as
 * a picker. getText() returns the trimmed content.
 */
package com.android.speaking.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.speaking.R;

public class MyEditView extends ConstraintLayout {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.view_line)
    View viewLine;

    public MyEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as parent attaches the layout directly to the ConstraintLayout; views can
        // only be bound after that.
        View root = LayoutInflater.from(context).inflate(R.layout.view_my_edit, this);
        ButterKnife.bind(this, root);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MyEditView);
        String name = ta.getString(R.styleable.MyEditView_name);
        String hint = ta.getString(R.styleable.MyEditView_hint);
        String text = ta.getString(R.styleable.MyEditView_text);
        // 0 doubles as "not set" for colors and sizes, so an explicit fully transparent color or a
        // zero size is ignored.
        int nameColor = ta.getColor(R.styleable.MyEditView_nameColor, 0);
        int textColor = ta.getColor(R.styleable.MyEditView_textColor, 0);
        int hintColor = ta.getColor(R.styleable.MyEditView_hintColor, 0);
        float nameSize = ta.getDimension(R.styleable.MyEditView_nameSize, 0);
        float textSize = ta.getDimension(R.styleable.MyEditView_textSize, 0);
        Drawable drawable = ta.getDrawable(R.styleable.MyEditView_drawable);
        // Defaults: the divider is shown and the field is read-only.
        boolean line = ta.getBoolean(R.styleable.MyEditView_line, true);
        boolean editable = ta.getBoolean(R.styleable.MyEditView_editable, false);
        // 0 means text, 1 an integer and 2 a decimal number; any other value keeps the layout's
        // input type.
        int type = ta.getInt(R.styleable.MyEditView_type, 0);

        ta.recycle();
        // Taps on the field call the row's own click listener.
        etContent.setOnClickListener(v -> this.callOnClick());

        viewLine.setVisibility(line ? VISIBLE : GONE);

        // Set values.
        tvName.setText(name);
        if (nameColor != 0) {
            tvName.setTextColor(nameColor);
        }
        if (textColor != 0) {
            etContent.setTextColor(textColor);
        }
        if (hintColor != 0) {
            etContent.setHintTextColor(hintColor);
        }
        if (nameSize != 0) {
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameSize);
        }
        if (textSize != 0) {
            etContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        etContent.setHint((hint == null) ? "" : hint);
        // Without focus or cursor, taps on a read-only field are not taken by the EditText for
        // typing, so they reach the click handling above.
        etContent.setCursorVisible(editable);
        etContent.setFocusable(editable);
        etContent.setFocusableInTouchMode(editable);
        etContent.setMaxLines(1);
        etContent.setText((text == null) ? "" : text);
        // The drawable goes at the right end of the field, at its intrinsic size.
        etContent.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);

        switch (type) {
            case 0:
                etContent.setInputType(EditorInfo.TYPE_CLASS_TEXT);
                break;
            case 1:
                etContent.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
                break;
            case 2:
                etContent.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            default:
                break;
        }
    }

    public void setText(String text) {
        etContent.setText(text);
    }

    public String getText() {
        // Trims the result, so input of only spaces comes back as an empty string; setText() does
        // not trim.
        return etContent.getText().toString().trim();
    }
}
