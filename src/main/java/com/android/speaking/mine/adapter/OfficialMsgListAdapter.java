/*
 * Lists official notices, each with its send time, title and rich-text body. The body's paragraph
 * tags are removed before RichText renders it into the content view.
 */
package com.android.speaking.mine.adapter;

import com.android.speaking.R;
import com.android.speaking.bean.OfficialMessageBean;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zzhoujay.richtext.RichText;

public class OfficialMsgListAdapter extends BaseQuickAdapter<OfficialMessageBean, BaseViewHolder> {

    public OfficialMsgListAdapter() {
        super(R.layout.item_official_msg_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OfficialMessageBean item) {
        // Creation time is in seconds and is multiplied as a long to get milliseconds, then shown
        // as month-day hour:minute.
        helper.setText(R.id.tv_time, TimeUtils.millis2String(item.getCreatetime() * 1000L, "MM-dd HH:mm"))
                .setText(R.id.tv_title, item.getTitle());
        // Only the exact lowercase "<p>" and "</p>" are removed; other tags, and paragraph tags
        // with attributes, reach RichText unchanged.
        String content = item.getContent().replaceAll("<p>", "").replaceAll("</p>", "");
        RichText.from(content).into(helper.getView(R.id.tv_content));
    }
}
