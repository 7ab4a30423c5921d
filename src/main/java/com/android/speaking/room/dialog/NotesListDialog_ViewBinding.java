/*
 * Binds NotesListDialog's list and refresh layout fields to views found under a root view, and
 * routes the cancel and create buttons to onViewClicked through debounced listeners. unbind clears
 * those fields and listeners and throws if it is called a second time.
 */
package com.android.speaking.room.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.speaking.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NotesListDialog_ViewBinding implements Unbinder {
    private NotesListDialog target;

    private View btCancelView;
    private View btCreateView;

    @UiThread
    public NotesListDialog_ViewBinding(NotesListDialog target) {
        // Searches from the window's decor view, so the dialog's content view must already be in
        // place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NotesListDialog_ViewBinding(final NotesListDialog target, View source) {
        this.target = target;

        // Throws when the id is absent or the view has another type, and names the field in the
        // message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onViewClicked'");
        btCancelView = view;
        // The debounced listener drops a second click that comes too fast, so one double tap
        // doesn't open two create dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_create, "method 'onViewClicked'");
        btCreateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NotesListDialog target = this.target;
        // A null target means the binding has already been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;

        // Removing the listeners stops the buttons from holding the dialog through the anonymous
        // listener classes.
        btCancelView.setOnClickListener(null);
        btCancelView = null;
        btCreateView.setOnClickListener(null);
        btCreateView = null;
    }
}
