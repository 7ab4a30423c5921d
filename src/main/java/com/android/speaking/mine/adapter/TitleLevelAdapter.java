/*
 * Draws the title ladder as a vertical timeline, with each level's image, name and practice
 * minutes. The connector line above the first row and below the last row is hidden so the line
 * begins and ends at the outer items.
 */
package com.android.speaking.mine.adapter;

import com.android.speaking.R;
import com.android.speaking.bean.TitleLevelBean;
import com.android.speaking.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class TitleLevelAdapter extends BaseQuickAdapter<TitleLevelBean, BaseViewHolder> {

    public TitleLevelAdapter() {
        super(R.layout.item_title_level);
    }

    @Override
    protected void convert(BaseViewHolder helper, TitleLevelBean item) {
        // With three items, row 0 hides its top line, row 2 hides its bottom line, and row 1 keeps
        // both. A single item hides both.
        helper.setGone(R.id.view_line_top, helper.getAdapterPosition() == 0)
                .setGone(R.id.view_line_bottom, helper.getAdapterPosition() == getItemCount() - 1);
        GlideUtils.loadImage(getContext(), item.getImage(), helper.getView(R.id.iv_image));
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_practice_time, item.getNum() + "min");
    }
}
