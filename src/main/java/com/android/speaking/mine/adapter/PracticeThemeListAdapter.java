/*
 * Lists themes the user has practised as title, description and image cards. Tapping a card opens
 * the theme's detail screen. The delete button is a registered child click, so removing an entry
 * is up to the hosting screen's listener.
 */
package com.android.speaking.mine.adapter;

import com.android.speaking.R;
import com.android.speaking.bean.ThemeBean;
import com.android.speaking.home.ThemeDetailsActivity;
import com.android.speaking.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class PracticeThemeListAdapter extends BaseQuickAdapter<ThemeBean, BaseViewHolder> {

    public PracticeThemeListAdapter() {
        super(R.layout.item_practice_theme_list);
        addChildClickViewIds(R.id.fl_delete);
    }

    @Override
    protected void convert(BaseViewHolder helper, ThemeBean item) {
        // Bound on every convert so the tap follows the row's current theme after recycling.
        helper.getView(R.id.cl_theme).setOnClickListener(v -> ThemeDetailsActivity.start(getContext(), item.getId()));
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_desc, item.getDesc());
        GlideUtils.loadImage(getContext(), item.getImage(), helper.getView(R.id.iv_theme));
    }
}
