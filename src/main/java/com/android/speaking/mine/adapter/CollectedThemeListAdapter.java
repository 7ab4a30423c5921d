/*
 * Lists the user's collected themes as title, description and image cards. Tapping the card opens
 * that theme's detail screen by id. The cancel-collect button is registered as a child click, so
 * the hosting screen's child-click listener decides what cancelling does.
 */
package com.android.speaking.mine.adapter;

import com.android.speaking.R;
import com.android.speaking.bean.ThemeBean;
import com.android.speaking.home.ThemeDetailsActivity;
import com.android.speaking.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CollectedThemeListAdapter extends BaseQuickAdapter<ThemeBean, BaseViewHolder> {

    public CollectedThemeListAdapter() {
        super(R.layout.item_collected_theme_list);
        addChildClickViewIds(R.id.fl_cancel_collect);
    }

    @Override
    protected void convert(BaseViewHolder helper, ThemeBean item) {
        // The listener is set again on every bind, so a recycled row always opens the theme it now
        // shows.
        helper.getView(R.id.cl_theme).setOnClickListener(v -> ThemeDetailsActivity.start(getContext(), item.getId()));
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_desc, item.getDesc());
        GlideUtils.loadImage(getContext(), item.getImage(), helper.getView(R.id.iv_theme));
    }
}
