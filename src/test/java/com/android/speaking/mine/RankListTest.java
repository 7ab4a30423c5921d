/*
 * Checks the ranking screen reached from the mine tab. openRanks taps the ranking entry on the
 * main screen and takes the activity it starts. page switches the pager to one of its four lists
 * and waits for that list's rows to load. The tests then read rows by position, comparing the
 * user's own row, the row at the user's rank, and rows the test puts into the adapter itself.
 */
package com.android.speaking.mine;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.speaking.R;
import com.android.speaking.bean.RankItemBean;
import com.android.speaking.bean.UserInfoBean;
import com.android.speaking.main.MainActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class RankListTest extends MineTestBase {

    private static AllRankListActivity openRanks() throws Exception {
        MainActivity main = openMine();
        click(main.findViewById(R.id.tv_ranking));
        return next(AllRankListActivity.class);
    }

    /** The list of the pager's page, once the app has shown it and its rows came. */
    private static RecyclerView page(AllRankListActivity ranks, int index) {
        ViewPager pager = ranks.findViewById(R.id.mViewPager);
        pager.setCurrentItem(index);
        // Asks the pager's adapter for the page's fragment rather than searching the fragment
        // manager; that fragment's view holds the page's list.
        Fragment fragment = (Fragment) pager.getAdapter().instantiateItem(pager, index);
        RecyclerView list = fragment.getView().findViewById(R.id.mRecyclerView);
        // Rows arrive from a request after the page is shown, so reading them before the count
        // turns positive would see an empty list.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void rankPagesPutTheUsersOwnRowFirst() throws Exception {
        UserInfoBean me = login(newMobile());
        int partner = register(newMobile()).getId();
        practise(me.getId(), partner, 1, true);
        practise(me.getId(), partner, 2, false);
        AllRankListActivity ranks = openRanks();
        // praise all, praise week, time all, time week: one praise and two practised minutes
        String[] values = {"1", "1", "2", "2"};
        for (int i = 0; i < 4; i++) {
            RecyclerView list = page(ranks, i);
            View mine = row(list, 0);
            assertEquals(me.getNickname(), text(mine, R.id.tv_user_name));
            assertEquals(values[i], text(mine, R.id.tv_value));
            // A ranked user's own row hides the no-rank label.
            assertEquals(View.GONE, mine.findViewById(R.id.tv_no_rank).getVisibility());
            // the own row comes again at its place in the ranking
            int chart = api().getRankList(me.getId(), i < 2 ? "praise" : "time", i % 2 == 0 ? "all" : "week")
                    .blockingFirst().getMy().getChart();
            // Row 0 is the own row, so rank n sits at list position n. The rank comes from the
            // same request, with the type and group chosen from the index: i < 2 picks praise and
            // an even i picks all, so i = 3 asks for time and week.
            assertEquals(me.getNickname(), text(row(list, chart), R.id.tv_user_name));
        }
    }

    @Test
    public void unrankedUserRowShowsNoRank() throws Exception {
        UserInfoBean me = login(newMobile());
        // Page 2 is a time ranking, and a freshly registered user has practised nothing, so the
        // user holds no rank there and shows 0.
        RecyclerView list = page(openRanks(), 2);
        View mine = row(list, 0);
        assertEquals(me.getNickname(), text(mine, R.id.tv_user_name));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_no_rank).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.tv_rank_number).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.iv_rank).getVisibility());
        assertEquals("0", text(mine, R.id.tv_value));
    }

    /** Each page's adapter shows its own field; ranks 1-3 get a medal, later ones a number. */
    @Test
    @SuppressWarnings("unchecked")
    public void rowsShowTheValueOfTheirTypeAndGroupAndTheirRankMark() throws Exception {
        login(newMobile());
        AllRankListActivity ranks = openRanks();
        String[] fields = {"praise all", "praise week", "time all", "time week"};
        for (int i = 0; i < 4; i++) {
            RecyclerView list = page(ranks, i);
            List<RankItemBean> rows = new ArrayList<>();
            // Ranks 2 and 7 fall on either side of the medal cut-off, so one row of each kind is
            // checked.
            for (int chart : new int[]{2, 7}) {
                RankItemBean item = new RankItemBean();
                item.setNickname("u" + chart);
                item.setChart(chart);
                // Each field is set to its own name, so the value text shows which field the
                // page's adapter reads.
                item.setPraise_num("praise all");
                item.setNum("praise week");
                item.setTotal_minutes("time all");
                item.setTime("time week");
                rows.add(item);
            }
            ((BaseQuickAdapter<RankItemBean, ?>) list.getAdapter()).setList(rows);
            assertEquals(fields[i], text(row(list, 0), R.id.tv_value));
            assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.iv_rank).getVisibility());
            assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_rank_number).getVisibility());
            assertEquals(View.GONE, row(list, 1).findViewById(R.id.iv_rank).getVisibility());
            assertEquals("7", text(row(list, 1), R.id.tv_rank_number));
        }
    }
}
