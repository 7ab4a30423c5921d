/*
 * Shows each theme as a row with title, description and an image loaded through GlideUtils, and
 * opens the theme's details screen when a row is tapped. The constructor registers the adapter as
 * its own item click listener, so rows open details without any setup by the caller.
 */
package com.android.speaking.home.adapter;

import android.view.View;

import com.android.speaking.R;
import com.android.speaking.bean.ThemeBean;
import com.android.speaking.home.ThemeDetailsActivity;
import com.android.speaking.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ThemeListAdapter extends BaseQuickAdapter<ThemeBean, BaseViewHolder> implements OnItemClickListener {

    public ThemeListAdapter() {
        super(R.layout.item_theme_list);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, ThemeBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_desc, item.getDesc());
        GlideUtils.loadImage(getContext(), item.getImage(), helper.getView(R.id.iv_theme));
    }


    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // position comes from the click and picks the bound theme, whose id is what the details
        // screen is started with.
        ThemeDetailsActivity.start(getContext(), getItem(position).getId());
    }
}
