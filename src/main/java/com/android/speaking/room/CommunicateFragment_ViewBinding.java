/*
 * Binds CommunicateFragment's input field and two click targets on top of the list views bound by
 * the base binding. Both clicks go to onViewClicked, which branches on the view id. unbind
 * releases in reverse order: this class's field, then its listeners, then the base bindings. It
 * can run only once per binding.
 */
package com.android.speaking.room;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.speaking.R;
import com.android.speaking.base.BaseListFragment_ViewBinding;

public class CommunicateFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private CommunicateFragment target;

  /**
   * The clickable views are kept so that unbind can detach their listeners; neither one has a
   * field on the fragment.
   */
  private View ivSendImageView;

  private View tvSendLabelView;

  public CommunicateFragment_ViewBinding(final CommunicateFragment target, View source) {
    super(target, source);

    this.target = target;

    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_send_image, "method 'onViewClicked'");
    ivSendImageView = view;
    // The debouncing listener drops repeat taps that arrive before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_label, "method 'onViewClicked'");
    tvSendLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommunicateFragment target = this.target;
    // A second unbind fails here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;

    ivSendImageView.setOnClickListener(null);
    ivSendImageView = null;
    tvSendLabelView.setOnClickListener(null);
    tvSendLabelView = null;

    // The base views are released last, after this class's own references.
    super.unbind();
  }
}
