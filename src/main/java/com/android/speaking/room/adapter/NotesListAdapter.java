/*
 * Shows each NotesBean as its formatted creation time and content, and registers the row body and
 * delete button as child-click targets for the owning screen.
 */
package com.android.speaking.room.adapter;

import com.android.speaking.R;
import com.android.speaking.bean.NotesBean;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class NotesListAdapter extends BaseQuickAdapter<NotesBean, BaseViewHolder> {

    public NotesListAdapter() {
        super(R.layout.item_notes_list);

        addChildClickViewIds(R.id.cl_item, R.id.fl_delete);
    }

    @Override
    protected void convert(BaseViewHolder helper, NotesBean item) {
        // createtime is in seconds, and the long literal makes the multiply to milliseconds run in
        // long arithmetic, so it cannot overflow int.
        helper.setText(R.id.tv_time, TimeUtils.millis2String(item.getCreatetime() * 1000L))
                .setText(R.id.tv_content, item.getContent());
    }
}
