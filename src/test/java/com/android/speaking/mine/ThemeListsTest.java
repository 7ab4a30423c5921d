/*
 * Checks the practised and collected theme lists opened from the mine tab. Each test creates
 * records through the API and opens the list. It then checks the order, that a load-more past the
 * end keeps the rows, that removing a row updates both the list and the server, and that tapping a
 * row opens theme details with that theme's id. title looks up a theme's title in the general
 * theme list, and serverList reads the user's own list of a given type.
 */
package com.android.speaking.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.android.speaking.R;
import com.android.speaking.bean.ThemeBean;
import com.android.speaking.bean.UserInfoBean;
import com.android.speaking.home.ThemeDetailsActivity;
import com.android.speaking.main.MainActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import org.junit.Test;

public class ThemeListsTest extends MineTestBase {

    private static String title(int themeId) {
        for (ThemeBean theme : api().getThemeList(0, 0, null, 1).blockingFirst().getData()) {
            if (theme.getId() == themeId) {
                return theme.getTitle();
            }
        }
        // Fails the test, naming the id, when the theme is absent from the first page.
        throw new AssertionError("no theme " + themeId);
    }

    private static List<ThemeBean> serverList(int uid, String type) {
        return api().getThemeList(0, uid, type, 1).blockingFirst().getData();
    }

    @Test
    public void practisedThemesListDeleteAndOpen() throws Exception {
        UserInfoBean me = login(newMobile());
        int partner = register(newMobile()).getId();
        // Theme 1 is practised before theme 2, so theme 2 heads the newest-first list.
        practise(me.getId(), partner, 1, false);
        practise(me.getId(), partner, 2, false);
        MainActivity main = openMine();
        click(main.findViewById(R.id.tv_practice_theme));
        PracticeThemeActivity screen = next(PracticeThemeActivity.class);
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // newest first; a load-more past the last page keeps the rows
        assertEquals(title(2), text(row(list, 0), R.id.tv_title));
        screen.onLoadMore((SmartRefreshLayout) screen.findViewById(R.id.mSmartRefreshLayout));
        // Lets the load-more request and its UI updates finish before counting.
        settle();
        assertEquals(2, list.getAdapter().getItemCount());

        // Deleting the top row removes theme 2 and leaves theme 1, which the details screen must
        // then receive as its id.
        click(row(list, 0).findViewById(R.id.fl_delete));
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("删除成功", toast());
        assertEquals(1, serverList(me.getId(), "history").size());

        click(row(list, 0).findViewById(R.id.cl_theme));
        Intent details = startedIntent(ThemeDetailsActivity.class);
        assertEquals(1, details.getIntExtra("id", 0));
    }

    @Test
    public void collectedThemesListUncollectAndOpen() throws Exception {
        UserInfoBean me = login(newMobile());
        // Theme 4 is collected last, so it is the first row; uncollecting it leaves theme 3.
        api().collectTheme(me.getId(), 3).blockingFirst();
        api().collectTheme(me.getId(), 4).blockingFirst();
        MainActivity main = openMine();
        click(main.findViewById(R.id.tv_collect_theme));
        CollectedThemeActivity screen = next(CollectedThemeActivity.class);
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(title(4), text(row(list, 0), R.id.tv_title));
        screen.onLoadMore((SmartRefreshLayout) screen.findViewById(R.id.mSmartRefreshLayout));
        settle();
        assertEquals(2, list.getAdapter().getItemCount());

        click(row(list, 0).findViewById(R.id.fl_cancel_collect));
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("已取消收藏", toast());
        assertEquals(3, serverList(me.getId(), "collect").get(0).getId());
        // Uncollecting is also checked from the theme's own details, not only from the list.
        assertFalse(api().getThemeDetails(me.getId(), 4, null).blockingFirst().getData().isIs_collect());

        click(row(list, 0).findViewById(R.id.cl_theme));
        assertEquals(3, startedIntent(ThemeDetailsActivity.class).getIntExtra("id", 0));

        // a load-more that fails offline shows the error and keeps the rows
        offline();
        screen.onLoadMore((SmartRefreshLayout) screen.findViewById(R.id.mSmartRefreshLayout));
        // Waits for a new toast to replace the uncollect message; the new one carries the failed
        // request's error.
        waitFor(() -> !"已取消收藏".equals(toast()));
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
