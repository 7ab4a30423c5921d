/*
 * Robolectric tests of the app's start flow against the stub server that AppTestBase starts.
 * launch builds whichever activity the manifest names as launcher. Each test then follows the
 * activities started in turn through PhoneLoginTest.next. waitFor drives the main looper until the
 * server's replies have been handled. Preferences are cleared before each test, so the first test
 * sees a new install with the guide, while the second sets the launch flags itself.
 */
package com.android.speaking;

import static com.android.speaking.main.PhoneLoginTest.next;
import static com.android.speaking.main.PhoneLoginTest.phoneLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.speaking.api.NetWorkManager;
import com.android.speaking.bean.ThemeBean;
import com.android.speaking.main.AbilityTagActivity;
import com.android.speaking.main.LoginActivity;
import com.android.speaking.main.MainActivity;
import com.android.speaking.utils.AppUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AppStartTest extends AppTestBase {

    @SuppressWarnings("unchecked")
    private static Activity launch() throws Exception {
        // Taking the launcher intent from the package manager means the test never names the
        // splash class; setup runs it through create, start and resume.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    /** A new user: guide, login by phone code, ability level, then Main with the server's themes. */
    @Test
    public void newUserGoesFromGuideThroughLoginAndAbilityLevelToMain() throws Exception {
        Activity splash = launch();
        assertFalse(splash.isFinishing());
        // the last guide page's start button goes on
        ViewPager pager = splash.findViewById(R.id.mViewPager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        // Idling lets the pager lay out the last page before its button is searched for.
        shadowOf(Looper.getMainLooper()).idle();
        View start = null;
        // Pages next to the current one are also children, so the button that is visible is picked
        // rather than the first one found.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View b = pager.getChildAt(i).findViewById(R.id.bt_start);
            if (b.getVisibility() == View.VISIBLE) {
                start = b;
            }
        }
        start.performClick();
        assertTrue(splash.isFinishing());
        phoneLogin(next(LoginActivity.class), newMobile());

        AbilityTagActivity tag = next(AbilityTagActivity.class);
        tag.findViewById(R.id.rb_senior).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take the next click
        tag.findViewById(R.id.bt_confirm).performClick();
        // Confirm sends a request; waitFor runs the looper until the reply makes the activity
        // finish.
        waitFor(tag::isFinishing);
        MainActivity main = next(MainActivity.class);
        // Choosing rb_senior must leave level 3 on the server, which is read back through the
        // app's own client for the stored uid.
        assertEquals(3, NetWorkManager.getRequest().getUserInfo(AppUtils.getUid(), null).blockingFirst().getData().getLevel());
        RecyclerView themes = main.findViewById(R.id.mRecyclerView);
        // Themes arrive asynchronously, so this waits until the adapter exists and holds data.
        waitFor(() -> themes.getAdapter() != null && !((BaseQuickAdapter<?, ?>) themes.getAdapter()).getData().isEmpty());
        assertEquals("自我介绍", ((ThemeBean) ((BaseQuickAdapter<?, ?>) themes.getAdapter()).getData().get(0)).getTitle());
    }

    @Test
    public void guideSeenGoesToLoginOrWhenLoggedInToMain() throws Exception {
        // These flags describe a returning user who has seen the guide and accepted the agreement,
        // so the splash finishes at once and opens Login.
        AppUtils.setFirstLaunch(false);
        AppUtils.setShowGuide(false);
        AppUtils.setAcceptAgreement(true);
        Activity splash = launch();
        assertTrue(splash.isFinishing());
        next(LoginActivity.class);

        // Stores a logged-in user, so the second launch skips Login and opens Main.
        login(newMobile());
        assertTrue(launch().isFinishing());
        next(MainActivity.class);
    }
}
