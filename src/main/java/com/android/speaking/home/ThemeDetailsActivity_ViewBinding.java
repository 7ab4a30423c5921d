/*
 * Connects ThemeDetailsActivity's annotated fields and click handler to the views in its layout.
 * The constructor looks up each view by id, stores the typed view in the activity's field, and
 * attaches debouncing listeners that all route to onViewClicked. unbind undoes this by nulling the
 * fields and detaching the listeners. The base binding is set up first in the constructor and
 * released last in unbind.
 */
package com.android.speaking.home;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.speaking.R;
import com.android.speaking.base.BaseListActivity_ViewBinding;
import com.android.speaking.view.DrawableTextView;
import com.stx.xhb.androidx.XBanner;

public class ThemeDetailsActivity_ViewBinding extends BaseListActivity_ViewBinding {
    private ThemeDetailsActivity target;

    /**
     * These views are kept so that unbind can detach their listeners; back and share have no field
     * in the activity.
     */
    private View collectThemeView;
    private View btMatchingView;
    private View ivBackView;
    private View ivShareView;

    public ThemeDetailsActivity_ViewBinding(ThemeDetailsActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public ThemeDetailsActivity_ViewBinding(final ThemeDetailsActivity target, View source) {
        super(target, source);
        this.target = target;

        // A required lookup throws an exception naming the field if the id is missing or the view
        // has the wrong type.
        target.flStatus = Utils.findRequiredViewAsType(source, R.id.fl_status, "field 'flStatus'", FrameLayout.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", XBanner.class);

        // The description names both the field and the method, so a failure message shows what
        // needed the view.
        View view = Utils.findRequiredView(source, R.id.tv_collect_theme, "field 'tvCollectTheme' and method 'onViewClicked'");
        target.tvCollectTheme = Utils.castView(view, R.id.tv_collect_theme, "field 'tvCollectTheme'", DrawableTextView.class);

        collectThemeView = view;
        // Debouncing ignores taps that follow too closely on the previous one, so a quick double
        // tap does not toggle collect twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.bt_matching, "field 'btMatching' and method 'onViewClicked'");
        target.btMatching = Utils.castView(view, R.id.bt_matching, "field 'btMatching'", Button.class);

        btMatchingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        // Back and share are bound only for clicks, so no activity field receives them.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");

        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");

        ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    public void unbind() {
        ThemeDetailsActivity target = this.target;
        // The target is cleared first, so a second unbind call throws instead of working on views
        // that are already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flStatus = null;
        target.mBanner = null;
        target.tvCollectTheme = null;
        target.btMatching = null;

        // Listeners are removed so the views no longer keep references to the activity through
        // this binding.
        collectThemeView.setOnClickListener(null);
        collectThemeView = null;

        btMatchingView.setOnClickListener(null);
        btMatchingView = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;

        ivShareView.setOnClickListener(null);
        ivShareView = null;

        // The base binding is released after this class's own views.
        super.unbind();
    }
}
