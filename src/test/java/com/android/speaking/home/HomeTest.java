/*
 * Drives MainActivity's Home tab and the all-themes screen, and compares what the screens show
 * with the same data read directly from the API. loadedList waits until the quick adapter has
 * data, then lays the list out tall so that the positions read have view holders. findVideo walks
 * the player's view tree to find its VideoView. started reads from the application's
 * started-activity queue and removes each intent it returns, so every start is consumed once.
 */
package com.android.speaking.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.speaking.AppTestBase;
import com.android.speaking.R;
import com.android.speaking.api.ApiRequest;
import com.android.speaking.api.NetWorkManager;
import com.android.speaking.base.ViewPagerAdapter;
import com.android.speaking.bean.ThemeBean;
import com.android.speaking.main.LoginActivity;
import com.android.speaking.main.MainActivity;
import com.android.speaking.mine.MineFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureVideoPlayActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The Home tab of MainActivity and the all-themes list it opens. */
public class HomeTest extends AppTestBase {
    private final ApiRequest api = NetWorkManager.getRequest();

    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static RecyclerView loadedList(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        waitFor(() -> !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        // A layout 5000 pixels tall gives the rows read below bound holders.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    private static VideoView findVideo(View view) {
        if (view instanceof VideoView) {
            return (VideoView) view;
        }
        // Depth-first search; the loop condition stops at once for views that are not groups, and
        // the first VideoView found is returned, or null if there is none.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            VideoView found = findVideo(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void homeShowsBannersAndRecommendedThemesPlaysTheVideoAndOpensADetail() {
        int uid = login(newMobile()).getId();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        XBanner banner = main.findViewById(R.id.mBanner);
        RecyclerView themes = loadedList(main);
        // Banners load apart from the themes, so their count is waited for on its own.
        waitFor(() -> banner.getRealCount() > 0);
        assertEquals(api.getBannerList().blockingFirst().getData().size(), banner.getRealCount());
        // The Home list is expected to match this getThemeList call for the signed-in uid.
        List<ThemeBean> recommended = api.getThemeList(1, uid, "list", 1).blockingFirst().getData();
        assertEquals(recommended.size(), themes.getAdapter().getItemCount());
        assertEquals(recommended.get(0).getTitle(),
                ((TextView) themes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText().toString());

        // a banner's play button plays the server's video in PictureSelector's player
        ((ViewPager) banner.getChildAt(0)).getChildAt(0).findViewById(R.id.tv_play_video).performClick();
        // The start may come later; peeking leaves the intent for started to remove.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent play = started();
        assertEquals(PictureVideoPlayActivity.class.getName(), play.getComponent().getClassName());
        Activity player = Robolectric.buildActivity(PictureVideoPlayActivity.class, play).setup().get();
        // The player's VideoView must hold the file path from getVideoInfo.
        assertEquals(api.getVideoInfo().blockingFirst().getData().getFile(),
                shadowOf(findVideo(player.getWindow().getDecorView())).getVideoPath());

        themes.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent details = started();
        assertEquals(ThemeDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The detail screen receives the theme's id in the extra named id.
        assertEquals(recommended.get(0).getId(), details.getIntExtra("id", 0));
    }

    @Test
    public void mainPagerHandsOutItsPagesAndDropsARemovedOne() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.mViewPager);
        ViewPagerAdapter adapter = (ViewPagerAdapter) pager.getAdapter();
        // Tag 0 is the first page, which is the resumed HomeFragment.
        Fragment home = adapter.getFragmentByTag(0);
        assertTrue(home instanceof HomeFragment && home.isResumed());

        // After removing page 0, the same lookup returns the resumed MineFragment, and the removed
        // HomeFragment is no longer added.
        adapter.removeFragment(0);
        Fragment mine = adapter.getFragmentByTag(0);
        assertTrue(mine instanceof MineFragment && mine.isResumed());
        assertFalse(home.isAdded());
    }

    @Test
    public void moreThemesListsEveryThemeOnItsLastPageAndASignedOutRowAsksToSignIn() {
        // This test logs no user in, yet the theme list still loads.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        loadedList(main);
        main.findViewById(R.id.tv_more_theme).performClick();
        Intent intent = started();
        assertEquals(AllThemeListActivity.class.getName(), intent.getComponent().getClassName());
        AllThemeListActivity all = Robolectric.buildActivity(AllThemeListActivity.class, intent).setup().get();
        RecyclerView themes = loadedList(all);
        // The shown count equals the whole page returned by getThemeList(0, 0, "list", 1).
        assertEquals(api.getThemeList(0, 0, "list", 1).blockingFirst().getData().size(), themes.getAdapter().getItemCount());
        // the server said "nothing" more: a pull-up loads no further page
        SmartRefreshLayout refresh = all.findViewById(R.id.mSmartRefreshLayout);
        assertFalse(refresh.autoLoadMore());
        // a next page that fails on the network keeps the themes shown and says so
        int shown = themes.getAdapter().getItemCount();
        offline();
        // onLoadMore is called directly because autoLoadMore declined; offline, the request fails,
        // a toast appears, and the count stays as before.
        all.onLoadMore(refresh);
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals(shown, themes.getAdapter().getItemCount());

        // theme details need a signed-in user
        themes.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        // Only the login screen was started, so no detail screen was opened.
        assertNull(started());
    }
}
