/*
 * Shows a leaderboard row with avatar, name, score and rank badge. Two constructor flags choose
 * which score field is displayed. The rank number decides the badge: a medal image for the top
 * three, plain digits from fourth place down, and a "no rank" label when the rank is zero or
 * below.
 */
package com.android.speaking.mine.adapter;

import com.android.speaking.R;
import com.android.speaking.bean.RankItemBean;
import com.android.speaking.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class RankListAdapter extends BaseQuickAdapter<RankItemBean, BaseViewHolder> {

    private boolean isPractice;
    private boolean isAll;

    public RankListAdapter(boolean isPractice, boolean isAll) {
        super(R.layout.item_rank_list);
        this.isPractice = isPractice;
        this.isAll = isAll;
    }

    @Override
    protected void convert(BaseViewHolder helper, RankItemBean item) {
        GlideUtils.loadCircleImage(getContext(), item.getImage(), helper.getView(R.id.iv_header));
        // For rank 2: the no-rank label and number are hidden, and the second-place medal shows.
        // For rank 7 only the number "7" shows. For rank 0 only the no-rank label shows.
        helper.setText(R.id.tv_user_name, item.getNickname())
                .setText(R.id.tv_value, getValue(item))
                .setText(R.id.tv_rank_number, item.getChart() + "")
                .setGone(R.id.tv_no_rank, item.getChart() > 0)
                .setGone(R.id.tv_rank_number, item.getChart() < 4)
                .setGone(R.id.iv_rank, item.getChart() < 1 || item.getChart() > 3)
                .setImageResource(R.id.iv_rank, getRankImage(item.getChart()));
    }

    /**
     * Practice plus all gives total minutes, practice alone gives time, all alone gives praise
     * count, and neither flag gives num.
     */
    private String getValue(RankItemBean item) {
        return isPractice
                ? isAll ? item.getTotal_minutes() : item.getTime()
                : isAll ? item.getPraise_num() : item.getNum();
    }

    private int getRankImage(int rank) {
        // Ranks outside 1 to 3 get a transparent colour. That view is hidden for them anyway, but
        // the recycled ImageView still gets a resource.
        return rank == 1 ? R.drawable.ic_rank_no1 : rank == 2 ? R.drawable.ic_rank_no2 : rank == 3 ? R.drawable.ic_rank_no3 : R.color.transparent;
    }
}
