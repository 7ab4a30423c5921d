/*
 * Assigns CreateNotesDialog's title and content fields from the layout and routes taps on tv_save
 * to its no-argument onViewClicked. unbind clears those fields, removes the listener and throws if
 * it is repeated.
 */
package com.android.speaking.room.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.speaking.R;

public class CreateNotesDialog_ViewBinding implements Unbinder {
  private CreateNotesDialog target;

  /**
   * tv_save has no field on the dialog, so this is the only kept reference for removing its
   * listener.
   */
  private View tvSaveView;

  public CreateNotesDialog_ViewBinding(CreateNotesDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateNotesDialog_ViewBinding(final CreateNotesDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // This view is looked up only for its click, so the error text names just the method.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CreateNotesDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etContent = null;

    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
