// Stand-in for Android-PickerView (com.bigkoo.pickerview): not the real library; only the members
// this app calls, written from the app's calls.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * A bottom dialog with a cancel / title / submit bar and up to three linked wheels (NumberPicker):
 * the second level shows the children of the first level's choice, the third those of the
 * second's. Submit calls the listener with the three indices.
 */
public class OptionsPickerView<T> {
    private final OptionsPickerBuilder builder;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private NumberPicker wheel1;
    private NumberPicker wheel2;
    private NumberPicker wheel3;
    private Dialog dialog;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
    }

    public void show() {
        Context context = builder.context;
        int pad = (int) (15 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = text(context, builder.cancelText, builder.subCalSize, builder.cancelColor, pad);
        TextView title = text(context, builder.titleText, builder.titleSize, builder.titleColor, pad);
        TextView submit = text(context, builder.submitText, builder.subCalSize, builder.submitColor, pad);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        wheel1 = wheel(context, wheels);
        wheel2 = wheel(context, wheels);
        wheel3 = wheel(context, wheels);
        root.addView(wheels);

        fill(wheel1, options1Items, builder.option1);
        fillChildren(builder.option2, builder.option3);
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> fillChildren(0, 0));
        wheel2.setOnValueChangedListener((picker, oldVal, newVal) -> fillChildren(newVal, 0));

        // This stub always uses a Dialog, whereas the library attaches the picker to the
        // activity's decor view unless dialog mode is set.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            if (builder.listener != null) {
                builder.listener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), wheel3.getValue(), v);
            }
        });
        dialog.show();
    }

    /** Fills the second and third wheels from the current first (and second) choice. */
    private void fillChildren(int option2, int option3) {
        int i1 = wheel1.getValue();
        List<T> level2 = options2Items != null && i1 < options2Items.size() ? options2Items.get(i1) : null;
        fill(wheel2, level2, option2);
        int i2 = wheel2.getValue();
        List<List<T>> level3Group = options3Items != null && i1 < options3Items.size() ? options3Items.get(i1) : null;
        List<T> level3 = level3Group != null && i2 < level3Group.size() ? level3Group.get(i2) : null;
        fill(wheel3, level3, option3);
    }

    private void fill(NumberPicker wheel, List<T> items, int selected) {
        boolean empty = items == null || items.isEmpty();
        String[] texts = new String[empty ? 1 : items.size()];
        for (int i = 0; i < texts.length; i++) {
            T item = empty ? null : items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText()
                    : empty ? "" : String.valueOf(item);
        }
        // The shown values must be cleared before the range shrinks below their count.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(Math.max(0, Math.min(selected, texts.length - 1)));
        wheel.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    private NumberPicker wheel(Context context, LinearLayout parent) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        // NumberPicker.setTextSize needs Android 10 (API 29), so the content text size is ignored
        // on older devices here. The library applies it on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize,
                    context.getResources().getDisplayMetrics()));
        }
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private static TextView text(Context context, String text, int sp, int color, int pad) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }
}
