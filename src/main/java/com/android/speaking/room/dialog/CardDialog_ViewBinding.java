/*
 * Binds CardDialog's text view and its two buttons from the given root view and sends both
 * buttons' clicks to onViewClicked. unbind clears those fields and listeners, and it throws if
 * called twice.
 */
package com.android.speaking.room.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.speaking.R;

public class CardDialog_ViewBinding implements Unbinder {
  private CardDialog target;

  private View btTranslateView;

  private View btCancelView;

  public CardDialog_ViewBinding(CardDialog target) {
    // Uses the dialog window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public CardDialog_ViewBinding(final CardDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or has the wrong type, so the layout must contain every id used
    // here.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_translate, "field 'btTranslate' and method 'onViewClicked'");
    target.btTranslate = Utils.castView(view, R.id.bt_translate, "field 'btTranslate'", Button.class);
    btTranslateView = view;
    // Both buttons forward the tapped view so the handler can branch on its id. The debouncing
    // listener ignores repeat taps until the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onViewClicked'");
    target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", Button.class);
    btCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CardDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.btTranslate = null;
    target.btCancel = null;

    // Listeners are removed through the views stored here, because the dialog's fields were
    // already cleared above.
    btTranslateView.setOnClickListener(null);
    btTranslateView = null;
    btCancelView.setOnClickListener(null);
    btCancelView = null;
  }
}
