/*
 * Butter Knife binding for SendCommentDialog. It finds the comment input in the dialog's view and
 * stores it in etContent. It wires the cancel text, send text and down arrow to onViewClicked
 * through debouncing listeners. unbind nulls the input field, removes all three listeners, and
 * throws if called twice.
 */
package com.android.speaking.home;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.speaking.R;

public class SendCommentDialog_ViewBinding implements Unbinder {
  private SendCommentDialog target;

  private View tvCancelView;
  private View tvSendView;
  private View ivDownView;

  @UiThread
  public SendCommentDialog_ViewBinding(SendCommentDialog target) {
    // Uses the window's decor view, so the dialog's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendCommentDialog_ViewBinding(final SendCommentDialog target, View source) {
    this.target = target;

    View view;
    // The one bound field; onViewClicked reads it when send is pressed.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // Cancel and the down arrow both reach onViewClicked, which dismisses for either.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDown, "method 'onViewClicked'");
    ivDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SendCommentDialog target = this.target;
    // The first unbind nulls target, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    ivDownView.setOnClickListener(null);
    ivDownView = null;
  }
}
