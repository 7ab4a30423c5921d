/*
 * Fills the three view fields of MyEditView from a source view, failing if any is missing or of
 * the wrong type. unbind() clears them again and may run only once.
 */
package com.android.speaking.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.speaking.R;

public class MyEditView_ViewBinding implements Unbinder {
    private MyEditView target;

    public MyEditView_ViewBinding(MyEditView target) {
        // Without a separate source, the target view itself is searched.
        this(target, target);
    }

    public MyEditView_ViewBinding(MyEditView target, View source) {
        this.target = target;

        // The string names the field in the error message raised when the view is missing.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    }

    @Override
    public void unbind() {
        MyEditView target = this.target;
        // A second unbind throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.etContent = null;
        target.viewLine = null;
    }
}
