package com.android.speaking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.android.speaking.bean.ThemeBean;
import com.android.speaking.main.MainActivity;
import com.android.speaking.utils.AppUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class AppStartTest extends AppTestBase {

    @SuppressWarnings("unchecked")
    private static Activity launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    private static MainActivity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        return main.get();
    }

    @Test
    public void firstLaunchShowsGuideThenMainWithServerThemes() throws Exception {
        Activity splash = launch();
        assertFalse(splash.isFinishing());
        // the last guide page's start button goes on
        androidx.viewpager.widget.ViewPager pager = splash.findViewById(R.id.mViewPager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.view.View start = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            android.view.View b = pager.getChildAt(i).findViewById(R.id.bt_start);
            if (b.getVisibility() == android.view.View.VISIBLE) {
                start = b;
            }
        }
        start.performClick();
        assertTrue(splash.isFinishing());
        MainActivity main = follow(splash);
        RecyclerView themes = main.findViewById(R.id.mRecyclerView);
        waitFor(() -> themes.getAdapter() != null && !((BaseQuickAdapter<?, ?>) themes.getAdapter()).getData().isEmpty());
        assertEquals("自我介绍", ((ThemeBean) ((BaseQuickAdapter<?, ?>) themes.getAdapter()).getData().get(0)).getTitle());
    }

    @Test
    public void guideSeenGoesStraightToMain() throws Exception {
        AppUtils.setFirstLaunch(false);
        AppUtils.setShowGuide(false);
        AppUtils.setAcceptAgreement(true);
        Activity splash = launch();
        assertTrue(splash.isFinishing());
        follow(splash);
    }
}
