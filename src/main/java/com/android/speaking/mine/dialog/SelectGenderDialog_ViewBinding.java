/*
 * Butter Knife binding for SelectGenderDialog: it finds the two gender radio buttons and the
 * cancel view, stores the radio buttons in the dialog's fields, and sends clicks on all three
 * views to onViewClicked. unbind clears the fields and detaches every listener, and it can run
 * only once.
 */
package com.android.speaking.mine.dialog;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.speaking.R;

public class SelectGenderDialog_ViewBinding implements Unbinder {
  private SelectGenderDialog target;

  private View rbWomenView;
  private View rbManView;
  private View cancelView;

  public SelectGenderDialog_ViewBinding(SelectGenderDialog target) {
    // Uses the dialog window's decor view as the lookup root, so the layout must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public SelectGenderDialog_ViewBinding(final SelectGenderDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rb_women, "field 'rbWomen' and method 'onViewClicked'");
    target.rbWomen = Utils.castView(view, R.id.rb_women, "field 'rbWomen'", RadioButton.class);
    rbWomenView = view;
    // Click routing, not checked-change, drives the dialog; the debouncing listener lets only one
    // of several quick taps through, so the gender is reported once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_man, "field 'rbMan' and method 'onViewClicked'");
    target.rbMan = Utils.castView(view, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    rbManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cancel view is bound for its click only; the dialog has no field for it, so the binding
    // keeps it in cancelView in order to detach the listener later.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectGenderDialog target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbWomen = null;
    target.rbMan = null;

    // Detaching listeners removes the anonymous classes that hold the dialog, so the views stop
    // referencing it.
    rbWomenView.setOnClickListener(null);
    rbWomenView = null;
    rbManView.setOnClickListener(null);
    rbManView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
