package com.android.speaking.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.speaking.AppTestBase;
import com.android.speaking.PartnerClient;
import com.android.speaking.R;
import com.android.speaking.api.ApiRequest;
import com.android.speaking.api.NetWorkManager;
import com.android.speaking.bean.UserInfoBean;
import com.android.speaking.main.MainActivity;
import com.android.speaking.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** What the Mine tab tests share: the way in from the launcher, started screens, toasts, a finished practice. */
abstract class MineTestBase extends AppTestBase {

    /**
     * Screens a test opened are destroyed after it, so that their late replies (a user_info reply
     * saves its user as the logged-in one) cannot reach the next test.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished and destroyed by the app itself
            }
        }
        opened.clear();
    }

    static <T extends Activity> T build(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        opened.add(controller);
        return controller.setup().get();
    }

    /** A tap, then the main looper runs what it posted (ButterKnife's re-enable among it). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The launcher, for a user who has seen the guide and is logged in, then the Mine tab. */
    @SuppressWarnings("unchecked")
    static MainActivity openMine() throws Exception {
        AppUtils.setFirstLaunch(false);
        AppUtils.setShowGuide(false);
        AppUtils.setAcceptAgreement(true);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        build((Class<? extends Activity>) Class.forName(launch.getComponent().getClassName()), launch);
        MainActivity main = (MainActivity) next(MainActivity.class);
        click(main.findViewById(R.id.rb_mine));
        return main;
    }

    /** The activity the app asked to start last, checked and built. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Class<T> type) {
        return next(type, startedIntent(type));
    }

    static <T extends Activity> T next(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return build(type, intent);
    }

    static Intent startedIntent(Class<?> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Text of the latest toast (Blankj's toasts carry their own view). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        TextView text = (TextView) find(toast.getView(), v -> v instanceof TextView && ((TextView) v).getText().length() > 0);
        return text == null ? null : text.getText().toString();
    }

    static View find(View view, java.util.function.Predicate<View> test) {
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void clickText(View root, String text) {
        click(find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString())));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lets replies that change nothing visible come back (half a second of the main looper). */
    static void settle() {
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** The row view at a list position, after a layout pass over a tall list. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static ApiRequest api() {
        return NetWorkManager.getRequest();
    }

    /** A second user, registered through the app's client but not logged in on this device. */
    static UserInfoBean register(String mobile) {
        api().getCode(mobile).blockingFirst();
        return api().bindMobile(mobile, server.lastCode(mobile)).blockingFirst().getData();
    }

    /**
     * Two users matched on a theme practise it through the room flow to its end (the server records
     * history at the start and practice minutes at the end); b praises a when praise is set.
     */
    static void practise(int a, int b, int themeId, boolean praise) throws Exception {
        PartnerClient ca = new PartnerClient(server.socketUrl(), a);
        PartnerClient cb = new PartnerClient(server.socketUrl(), b);
        try {
            api().startMatch(a, themeId).blockingFirst();
            api().startMatch(b, themeId).blockingFirst();
            int matchId = ca.next("match_log_success").getJSONObject("data").getInt("match_id");
            api().confirmMatch(a, matchId).blockingFirst();
            api().confirmMatch(b, matchId).blockingFirst();
            JSONObject room = ca.next("match_room_success").getJSONObject("data");
            int roomId = room.getInt("room_id");
            api().startTalk(a, roomId).blockingFirst();
            api().startTalk(b, roomId).blockingFirst();
            for (int part = 1; part <= 3; part++) {
                api().taskDone(a, roomId, part).blockingFirst();
                api().taskDone(b, roomId, part).blockingFirst();
            }
            if (praise) {
                api().giveLike(a, b, 1, roomId, null).blockingFirst();
            }
            api().jump(a, roomId).blockingFirst();
        } finally {
            ca.close();
            cb.close();
        }
    }
}
