/*
 * Lists the likes the user has received: the liker's circular avatar, nickname and gender, and the
 * time of the like. Time is stored in seconds and shown as month-day hour:minute.
 */
package com.android.speaking.mine.adapter;

import com.android.speaking.R;
import com.android.speaking.bean.PraiseItemBean;
import com.android.speaking.utils.GlideUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class PraiseListAdapter extends BaseQuickAdapter<PraiseItemBean, BaseViewHolder> {

    public PraiseListAdapter() {
        super(R.layout.item_praise_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, PraiseItemBean item) {
        GlideUtils.loadCircleImage(getContext(), item.getUser().getImage(), helper.getView(R.id.iv_header));
        helper.setText(R.id.tv_time, TimeUtils.millis2String(item.getCreatetime() * 1000L, "MM-dd HH:mm"))
                .setText(R.id.tv_user_name, item.getUser().getNickname());
        // Gender 1 selects the icon's alternate state; any other value shows the default.
        helper.getView(R.id.iv_gender).setSelected(item.getUser().getGender() == 1);
    }
}
