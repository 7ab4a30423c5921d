/*
 * Drives the app's matching, friend-request and practice-invite flows end to end against the test
 * server. The app's logged-in user is paired with a second user, whose pushes arrive on a
 * PartnerClient and whose requests go through the same ApiRequest. Each test begins with openMain,
 * which logs both users in, builds the SocketService the app started and waits until the server
 * reports the app's user online. matchFound and found then carry a match up to the app's success
 * dialog. tearDown cancels both users' matches, destroys the opened screens and the service,
 * clears pending UI work and timers, and resets two singletons so the next test starts fresh.
 */
package com.android.speaking.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.speaking.AppTestBase;
import com.android.speaking.PartnerClient;
import com.android.speaking.R;
import com.android.speaking.api.ApiRequest;
import com.android.speaking.api.NetWorkManager;
import com.android.speaking.bean.FriendApplyItemBean;
import com.android.speaking.bean.SocketMatchConfirmBean;
import com.android.speaking.bean.UserInfoBean;
import com.android.speaking.home.ThemeDetailsActivity;
import com.android.speaking.main.MainActivity;
import com.android.speaking.mine.SettingActivity;
import com.android.speaking.room.MatchManager;
import com.android.speaking.room.TalkRoomActivity;
import com.android.speaking.room.dialog.MatchingSuccessDialog;
import com.android.speaking.socket.SocketService;
import com.android.speaking.utils.RxTimerUtil;
import com.android.speaking.utils.UiThreadUtils;
import com.android.speaking.view.FloatMatchingView;
import com.yanzhenjie.permission.bridge.BridgeActivity;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.java_websocket.client.WebSocketClient;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * Two users meet: the app's user on MainActivity with the SocketService the app starts, and a partner
 * on its own push client whose requests go through the app's client with its uid.
 */
public class MatchTest extends AppTestBase {
    /**
     * The app's own client; the partner's requests go through it too, with ta's id as the acting
     * uid.
     */
    private final ApiRequest api = NetWorkManager.getRequest();
    /**
     * Kept in opening order, so after openMain index 0 is MainActivity; some tests remove or
     * resume screens by index.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    /**
     * Null until openMain builds it; the logout test replaces it with the service the next login
     * starts.
     */
    private ServiceController<SocketService> socket;
    private PartnerClient partner;
    private UserInfoBean me;
    private UserInfoBean ta;
    /**
     * Home's matching button; its text is checked for "开始" when idle and "匹配中." prefixes while
     * matching.
     */
    private Button home;

    private MainActivity openMain() throws Exception {
        // ta logs in first and me last, so the app is left on me when MainActivity opens.
        ta = login(newMobile());
        partner = new PartnerClient(server.socketUrl(), ta.getId());
        me = login(newMobile());
        MainActivity main = open(MainActivity.class, null);
        // Robolectric only records startService, so the service is built here from the exact
        // intent the app sent.
        Intent service = shadowOf(app()).getNextStartedService();
        assertEquals(SocketService.class.getName(), service.getComponent().getClassName());
        socket = Robolectric.buildService(SocketService.class, service).create();
        // The tests read 1 as the socket bound and idle, 2 as queued for a match, and 0 after
        // logout.
        waitFor(() -> online(me) == 1);
        home = main.findViewById(R.id.bt_matching);
        return main;
    }

    /**
     * Home's button starts matching and, once the app's reply has shown the floating view, the partner
     * starts too: returns the match id when the app's dialog shows.
     */
    private int matchFound() throws Exception {
        // Needs the overlay permission already granted; otherwise the click goes into the
        // permission flow instead of matching.
        home.performClick();
        // The floating view appears only after the app's start-match reply, so the app's user is
        // queued before the partner starts.
        waitFor(() -> floatView() != null);
        api.startMatch(ta.getId(), null).blockingFirst();
        return found();
    }

    /**
     * Takes the partner's match_log_success push, checks it names the app's user, and waits for
     * the app's dialog to show ta's nickname. The returned match id is the one both sides confirm
     * or refuse.
     */
    private int found() throws Exception {
        JSONObject data = partner.next("match_log_success").getJSONObject("data");
        assertEquals(me.getId(), data.getJSONObject("user_info").getInt("id"));
        waitFor(() -> successDialog() != null);
        assertEquals(ta.getNickname(), text(successDialog(), R.id.tv_user_name));
        return data.getInt("match_id");
    }

    @After
    public void tearDown() throws Exception {
        // Schedulers are restored first so that the cleanup below runs on the real ones.
        RxJavaPlugins.setComputationSchedulerHandler(null);
        RxAndroidPlugins.reset();
        // Either user may still be null if the test failed before openMain finished. Cancelling on
        // the server keeps a leftover queue entry from pairing with users in the next test.
        for (UserInfoBean u : new UserInfoBean[]{me, ta}) {
            if (u != null) {
                api.cancelMatch(u.getId()).blockingFirst();
            }
        }
        // Screens go before the service and partner socket, so no live screen is left to handle a
        // push while they close.
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        if (socket != null) {
            socket.destroy();
        }
        if (partner != null) {
            partner.closeBlocking();
        }
        UiThreadUtils.removeCallbacksAndMessages();
        RxTimerUtil.cancel();
        // The singletons are cleared through their private static mInstance field, so each test
        // gets a new MatchManager and FloatMatchingView.
        for (Class<?> single : new Class<?>[]{MatchManager.class, FloatMatchingView.class}) {
            Field instance = single.getDeclaredField("mInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    @Test
    public void socketServiceBindsTheUserAndReconnectsWhenDropped() throws Exception {
        openMain();
        // The service's private client is read by reflection, so the connection can be dropped
        // from outside.
        Field field = SocketService.class.getDeclaredField("webSocketClient");
        field.setAccessible(true);
        WebSocketClient client = (WebSocketClient) field.get(socket.get());
        client.closeBlocking();
        // the close schedules the heartbeat at once: it reconnects and binds the uid on the new init
        waitFor(() -> client.isOpen() && online(me) == 1);
        // A friend request between the two users has to reach the app over the new connection,
        // which shows the uid was bound again.
        api.applyFriend(me.getId(), ta.getId()).blockingFirst();
        waitFor(() -> dialogShowing(R.id.tv_user_name, ta.getNickname()));
    }

    @Test
    public void homeButtonAsksOverlayThenMatchesAndFloatingViewCancels() throws Exception {
        openMain();
        home.performClick();
        // AndPermission asks through its bridge activity, which opens the system's overlay setting
        Intent ask = started();
        assertEquals(BridgeActivity.class.getName(), ask.getComponent().getClassName());
        Activity bridge = open(BridgeActivity.class, ask);
        ShadowActivity.IntentForResult setting = shadowOf(bridge).getNextStartedActivityForResult();
        // The overlay is granted before the result arrives, so the permission check run on the
        // result passes.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(bridge).receiveResult(setting.intent, Activity.RESULT_OK, null);
        waitFor(() -> floatView() != null && home.getText().toString().startsWith("匹配中.") && online(me) == 2);
        // The button stays clickable while matching, so it can also cancel.
        assertTrue(home.isClickable());

        // Cancelling from the floating view resets the button, removes the view and takes the user
        // off the queue.
        floatView().findViewById(R.id.btn_cancel).performClick();
        waitFor(() -> "开始".equals(home.getText().toString()) && floatView() == null && online(me) == 1);
    }

    @Test
    public void refusedOverlayPermissionFreesTheButton() throws Exception {
        openMain();
        home.performClick();
        Activity bridge = open(BridgeActivity.class, started());
        ShadowActivity.IntentForResult setting = shadowOf(bridge).getNextStartedActivityForResult();
        // The overlay stays disallowed, so the cancelled result counts as a refusal.
        shadowOf(bridge).receiveResult(setting.intent, Activity.RESULT_CANCELED, null);
        waitFor(() -> toasted("请打开权限"));
        assertEquals("开始", home.getText().toString());
        assertTrue(home.isClickable());
    }

    @Test
    public void themeMatchDialogStartsRandomMatchAndButtonCancels() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        openMain();
        // The first theme on page 1 of the list is opened.
        int themeId = api.getThemeList(1, me.getId(), null, 1).blockingFirst().getData().get(0).getId();
        ThemeDetailsActivity details = open(ThemeDetailsActivity.class,
                new Intent(app(), ThemeDetailsActivity.class).putExtra("id", themeId));
        TextView button = details.findViewById(R.id.bt_matching);
        button.performClick();
        // The matching choice dialog is posted, so the looper must run before ShadowDialog can
        // return it.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_random_matching).performClick();
        waitFor(() -> floatView() != null && button.getText().toString().startsWith("匹配中.") && online(me) == 2);

        // A click while matching cancels. The label changes at once, but the server and the
        // floating view follow asynchronously.
        button.performClick();
        assertEquals("匹配主题", button.getText().toString());
        waitFor(() -> floatView() == null && online(me) == 1);
    }

    @Test
    public void closedThemeDetailsStopsItsDotsAndTheStripOpensNothingWithNoScreenLeft() throws Exception {
        TestScheduler clock = new TestScheduler();
        // With the computation scheduler replaced, the button's dot animation only moves when the
        // test triggers or advances the clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        ShadowSettings.setCanDrawOverlays(true);
        openMain();
        ThemeDetailsActivity details = open(ThemeDetailsActivity.class, new Intent(app(), ThemeDetailsActivity.class).putExtra("id", 1));
        TextView button = details.findViewById(R.id.bt_matching);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_random_matching).performClick();
        waitFor(() -> {
            // triggerActions runs only what is already due, so the label is caught on its first
            // frame, exactly "匹配中.".
            clock.triggerActions();
            return floatView() != null && "匹配中.".equals(button.getText().toString());
        });
        // Index 1 is ThemeDetailsActivity, since MainActivity is index 0. Two seconds later its
        // destroyed button must still read "匹配中.", which shows the animation stopped.
        screens.remove(1).pause().stop().destroy();
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("匹配中.", button.getText().toString());

        // With MainActivity destroyed as well, tapping the floating strip must start no activity.
        screens.remove(0).pause().stop().destroy();
        floatView().performClick();
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void bothConfirmingOpensTheTalkRoom() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        openMain();
        int matchId = matchFound();
        // The floating view is removed once the success dialog shows.
        assertNull(floatView());
        MatchingSuccessDialog dialog = successDialog();
        dialog.findViewById(R.id.bt_dialog_confirm).performClick();
        // After the app confirms, the dialog waits with a changed title and the wait button shown
        // until the partner confirms.
        waitFor(() -> "等待对方确定".equals(text(dialog, R.id.tv_success_title)));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.bt_dialog_wait_confirm).getVisibility());

        // The partner's confirmation completes the match. The app must then start TalkRoomActivity
        // with a bean whose room id matches the one pushed to the partner.
        api.confirmMatch(ta.getId(), matchId).blockingFirst();
        Intent room = started();
        assertEquals(TalkRoomActivity.class.getName(), room.getComponent().getClassName());
        SocketMatchConfirmBean bean = (SocketMatchConfirmBean) room.getSerializableExtra("bean");
        JSONObject pushed = partner.next("match_room_success").getJSONObject("data");
        assertEquals(pushed.getInt("room_id"), bean.getRoom_id());
        assertEquals(ta.getId(), bean.getTa_uid());
        assertFalse(dialog.isShowing());
        waitFor(() -> "开始".equals(home.getText().toString()));
    }

    @Test
    public void refusalsOnEitherSide() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        openMain();
        // the partner refuses: the app goes back to waiting with its floating view
        int first = matchFound();
        MatchingSuccessDialog dialog = successDialog();
        // When the partner refuses, the app closes the dialog, shows the floating view again and
        // stays queued, with online still 2.
        api.refuseMatch(ta.getId(), first).blockingFirst();
        waitFor(() -> !dialog.isShowing() && floatView() != null);
        assertTrue(toasted("对方已拒绝"));
        assertEquals(2, online(me));

        // still queued: the partner starts again and the app refuses
        api.startMatch(ta.getId(), null).blockingFirst();
        // A new pairing gets a new match id.
        assertNotEquals(first, found());
        // The app's cancel button refuses the match, so the partner receives a match_refuse push
        // and the app returns to idle.
        successDialog().findViewById(R.id.bt_dialog_cancel).performClick();
        partner.next("match_refuse");
        waitFor(() -> successDialog() == null && "开始".equals(home.getText().toString()) && floatView() == null);
    }

    @Test
    public void timeOutRefusesUnlessWeConfirmed() throws Exception {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        ShadowSettings.setCanDrawOverlays(true);
        openMain();
        matchFound();
        // no answer in 11 s: the app refuses the match for us
        clock.advanceTimeBy(11, TimeUnit.SECONDS);
        // The looper runs so that what the timer posted takes effect.
        shadowOf(Looper.getMainLooper()).idle();
        partner.next("match_refuse");
        waitFor(() -> successDialog() == null && "开始".equals(home.getText().toString()) && floatView() == null);

        // after our confirm a time-out only returns to waiting
        api.cancelMatch(ta.getId()).blockingFirst();
        matchFound();
        MatchingSuccessDialog dialog = successDialog();
        dialog.findViewById(R.id.bt_dialog_confirm).performClick();
        waitFor(() -> "等待对方确定".equals(text(dialog, R.id.tv_success_title)));
        // With the app already confirmed, the same 11 s only closes the dialog and returns to the
        // queue, with online staying 2.
        clock.advanceTimeBy(11, TimeUnit.SECONDS);
        waitFor(() -> !dialog.isShowing() && floatView() != null);
        assertEquals(2, online(me));
    }

    /** The partner already waits, so the push that a match was found comes before the app's own reply. */
    @Test
    public void matchFoundBeforeTheReplyTimesOutOrTakesTheRefusal() throws Exception {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        ShadowSettings.setCanDrawOverlays(true);
        openMain();
        // The first match is left unanswered until the time-out refuses it, as in
        // timeOutRefusesUnlessWeConfirmed.
        foundBeforeReply();
        clock.advanceTimeBy(11, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        partner.next("match_refuse");
        waitFor(() -> successDialog() == null && "开始".equals(home.getText().toString()));

        int second = foundBeforeReply();
        MatchingSuccessDialog dialog = successDialog();
        api.refuseMatch(ta.getId(), second).blockingFirst();
        // The partner refuses the second match after the held reply has come in; the app goes back
        // to the queue.
        waitFor(() -> !dialog.isShowing() && toasted("对方已拒绝") && online(me) == 2);
        // queued again: Home's button animates and, clickable, cancels the match
        clock.triggerActions();
        waitFor(() -> home.isClickable() && "匹配中.".equals(home.getText().toString()));
        home.performClick();
        waitFor(() -> "开始".equals(home.getText().toString()) && online(me) == 1);
    }

    /** Home's button with the partner queued; the app's reply to it is held a second on the main looper. */
    private int foundBeforeReply() throws Exception {
        // The partner is queued first, so the server can pair the users as soon as the app's start
        // request arrives.
        api.startMatch(ta.getId(), null).blockingFirst();
        Handler looper = new Handler(Looper.getMainLooper());
        // The handler clears itself on first use, so only the next main-thread scheduler lookup
        // after the click gets the delay. The tests rely on that being the reply, which is held
        // 1000 ms on the main looper.
        RxAndroidPlugins.setMainThreadSchedulerHandler(main -> {
            RxAndroidPlugins.setMainThreadSchedulerHandler(null);
            return Schedulers.from(task -> looper.postDelayed(task, 1000));
        });
        home.performClick();
        // The push and the success dialog arrive while the reply is still held.
        int matchId = found();
        // One second of looper time releases the held reply, so it lands after the dialog is
        // already showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return matchId;
    }

    /** After a logout the app's pushes follow the user who logs in next. */
    @Test
    public void afterLogoutPushesReachTheNextUser() throws Exception {
        openMain();
        SettingActivity settings = open(SettingActivity.class, null);
        settings.findViewById(R.id.bt_logout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the app stops its socket service, and Android destroys it
        assertEquals(SocketService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
        // Robolectric does not destroy a stopped service itself, so the test does.
        socket.destroy();

        UserInfoBean next = login(newMobile());
        screens.get(0).pause().resume(); // Main shows again after the login screens
        // The new login makes the app start the service again; it is built from that intent.
        socket = Robolectric.buildService(SocketService.class, shadowOf(app()).getNextStartedService()).create();
        // The server must now see only the new user online and the old one offline.
        waitFor(() -> online(next) == 1 && online(me) == 0);
        api.applyFriend(next.getId(), ta.getId()).blockingFirst();
        waitFor(() -> dialogShowing(R.id.tv_user_name, ta.getNickname()));
    }

    @Test
    public void partnerRefusalIsIgnoredBeforeAMatchIsFound() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        openMain();
        // MatchManager is called directly, as if the partner's refusal had been pushed.
        MatchManager.getInstance().otherRefuseMatch();
        shadowOf(Looper.getMainLooper()).idle();
        // With no match found yet, it must neither show the floating view nor toast.
        assertNull(floatView());
        assertFalse(toasted("对方已拒绝"));

        home.performClick();
        waitFor(() -> floatView() != null);
        // The same holds while the app is only queued: matching continues untouched.
        MatchManager.getInstance().otherRefuseMatch();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(toasted("对方已拒绝"));
        assertTrue(home.getText().toString().startsWith("匹配中"));
    }

    @Test
    public void friendRequestPushAgreedOrRefused() throws Exception {
        openMain();
        // A third user is logged in, then me again, so the app ends on me.
        UserInfoBean third = login(newMobile());
        login(me.getMobile());
        api.applyFriend(me.getId(), ta.getId()).blockingFirst();
        waitFor(() -> dialogShowing(R.id.tv_user_name, ta.getNickname()));
        Dialog agree = ShadowDialog.getLatestDialog();
        agree.findViewById(R.id.bt_dialog_confirm).performClick();
        // The request dialog closes on the click itself, before the server replies.
        assertFalse(agree.isShowing());
        waitFor(() -> toasted("已同意"));

        api.applyFriend(me.getId(), third.getId()).blockingFirst();
        waitFor(() -> dialogShowing(R.id.tv_user_name, third.getNickname()));
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_dialog_cancel).performClick();
        waitFor(() -> toasted("已拒绝"));
        // The list puts the newer request first: third's, refused, has status 2, and ta's, agreed,
        // has status 1.
        List<FriendApplyItemBean> applies = api.getFriendApplyList(me.getId(), 1).blockingFirst().getData();
        assertEquals(2, applies.get(0).getStatus());
        assertEquals(1, applies.get(1).getStatus());
    }

    @Test
    public void practiceInviteAgreedOpensTheRoomForBoth() throws Exception {
        openMain();
        api.applyFriend(me.getId(), ta.getId()).blockingFirst();
        int applyId = api.getFriendApplyList(me.getId(), 1).blockingFirst().getData().get(0).getId();
        // Status 1 agrees to the request, making the users friends, which the invite needs.
        api.processFriendApply(me.getId(), applyId, 1).blockingFirst();
        waitFor(() -> dialogShowing(R.id.tv_user_name, ta.getNickname()));
        // The friend dialog is dismissed so that the invite becomes the latest dialog.
        ShadowDialog.getLatestDialog().dismiss();
        int themeId = api.getThemeList(1, me.getId(), null, 1).blockingFirst().getData().get(0).getId();

        // Message type 3 with a theme id as content is the practice invite ta sends to me.
        api.sendChatMessage(ta.getId(), me.getId(), 3, String.valueOf(themeId)).blockingFirst();
        waitFor(() -> dialogShowing(R.id.tv_title, "练习邀请"));
        Dialog invite = ShadowDialog.getLatestDialog();
        assertTrue(text(invite, R.id.tv_content).contains(ta.getNickname()));
        // Agreeing opens the talk room on that theme for the app, and the partner gets the same
        // room id in its push.
        invite.findViewById(R.id.bt_confirm).performClick();
        Intent room = started();
        assertEquals(TalkRoomActivity.class.getName(), room.getComponent().getClassName());
        SocketMatchConfirmBean bean = (SocketMatchConfirmBean) room.getSerializableExtra("bean");
        assertEquals(themeId, bean.getTheme_id());
        assertEquals(bean.getRoom_id(), partner.next("match_room_success").getJSONObject("data").getInt("room_id"));
        waitFor(() -> toasted("已同意邀请"));
    }

    // ---------------------------------------------------------------- helpers

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume; each screen is recorded so
        // tearDown can destroy it.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    private static Intent started() {
        // A one-element array lets the lambda keep the intent. getNextStartedActivity consumes it,
        // so each intent is returned only once.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
        return next[0];
    }

    private int online(UserInfoBean user) {
        // The user queries their own info, whose online field the tests read as a connection and
        // queue state.
        return api.getUserInfo(user.getId(), user.getId()).blockingFirst().getData().getOnline();
    }

    /**
     * Null unless the latest dialog is a showing MatchingSuccessDialog, so the same helper can
     * wait for it to appear or to go.
     */
    private static MatchingSuccessDialog successDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof MatchingSuccessDialog && dialog.isShowing() ? (MatchingSuccessDialog) dialog : null;
    }

    /**
     * The view lookup is checked before reading text, so dialogs without that view just return
     * false.
     */
    private static boolean dialogShowing(int id, String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(id) != null && text.equals(text(dialog, id));
    }

    private static ShadowWindowManagerImpl windows() {
        // The floating strip is added straight to the application's window manager, so its
        // Robolectric shadow lists it.
        return Shadow.extract(app().getSystemService(Context.WINDOW_SERVICE));
    }

    /** The floating "正在匹配中..." strip in the application's window manager. */
    private static View floatView() {
        // The first window whose root has id cl_body is the strip.
        for (View view : windows().getViews()) {
            if (view.getId() == R.id.cl_body) {
                return view;
            }
        }
        return null;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** A toast with this text: Blankj's own toast view, or its window when the overlay permission is granted. */
    private static boolean toasted(String text) {
        // Window views come first; a toast drawn through its own view is added after them.
        List<View> views = new ArrayList<>(windows().getViews());
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast.getView() != null) {
            views.add(toast.getView());
        }
        for (View view : views) {
            if (shows(view, text)) {
                return true;
            }
        }
        // A plain text toast has no view to search, so its text is compared as a last resort.
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    private static boolean shows(View view, String text) {
        // A depth-first search: the first TextView showing exactly the text ends it.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        // The instanceof check sits in the loop condition, so a view with no children leaves at
        // once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
