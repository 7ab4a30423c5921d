package com.android.speaking.room;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.speaking.AppTestBase;
import com.android.speaking.PartnerClient;
import com.android.speaking.R;
import com.android.speaking.api.ApiRequest;
import com.android.speaking.api.NetWorkManager;
import com.android.speaking.bean.UserInfoBean;
import com.android.speaking.main.MainActivity;
import com.android.speaking.room.dialog.CardDialog;
import com.android.speaking.room.dialog.MatchingSuccessDialog;
import com.android.speaking.socket.SocketService;
import com.android.speaking.utils.RxTimerUtil;
import com.android.speaking.utils.UiThreadUtils;
import com.android.speaking.view.FloatMatchingView;
import com.tencent.trtc.TRTCCloud;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;
import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Opens a talk room as the app does: the app user on MainActivity with the SocketService it starts,
 * a partner on its own push client, both matched and confirmed through the stand-in server (the app
 * user by its MatchingSuccessDialog); MatchManager then starts TalkRoomActivity, which the test builds
 * from the recorded intent.
 */
abstract class RoomTestBase extends AppTestBase {
    protected final ApiRequest api = NetWorkManager.getRequest();
    protected UserInfoBean me;
    protected UserInfoBean ta;
    protected PartnerClient partner;
    protected int roomId;
    protected int themeId;
    protected ActivityController<TalkRoomActivity> room;
    private final List<UserInfoBean> users = new ArrayList<>();
    private ActivityController<MainActivity> main;
    private ServiceController<SocketService> socket;

    /** A registered user that is not the app's (login() would sign the app in as it). */
    protected UserInfoBean user() {
        String mobile = newMobile();
        api.getCode(mobile).blockingFirst();
        UserInfoBean u = api.bindMobile(mobile, server.lastCode(mobile)).blockingFirst().getData();
        users.add(u);
        return u;
    }

    protected TalkRoomActivity openRoom() throws Exception {
        ta = user();
        partner = new PartnerClient(server.socketUrl(), ta.getId());
        me = login(newMobile());
        users.add(me);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        socket = Robolectric.buildService(SocketService.class, service).create();
        waitFor(() -> api.getUserInfo(me.getId(), me.getId()).blockingFirst().getData().getOnline() == 1);

        api.startMatch(me.getId(), null).blockingFirst();
        api.startMatch(ta.getId(), null).blockingFirst();
        Intent intent = confirmMatch(partner, ta);
        // On a phone the room's first frame (which makes the pager's fragments) comes long before
        // the server's replies; here the loopback server can answer first, so hold the replies
        // until the activity is set up.
        CountDownLatch firstFrame = new CountDownLatch(1);
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(task -> io.scheduleDirect(() -> {
            try {
                firstFrame.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            task.run();
        })));
        try {
            room = Robolectric.buildActivity(TalkRoomActivity.class, intent).setup();
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
            firstFrame.countDown();
        }
        TalkRoomActivity a = room.get();
        waitFor(() -> latestDialog() instanceof CardDialog && ta.getNickname().equals(text(a, R.id.tv_other_name)));
        return a;
    }

    /** Both sides confirm the match the other client was told of; returns the app's started room intent. */
    protected Intent confirmMatch(PartnerClient other, UserInfoBean otherUser) throws Exception {
        int matchId = other.next("match_log_success").getJSONObject("data").getInt("match_id");
        api.confirmMatch(otherUser.getId(), matchId).blockingFirst();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MatchingSuccessDialog
                && ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_dialog_confirm));
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        JSONObject data = other.next("match_room_success").getJSONObject("data");
        roomId = data.getInt("room_id");
        themeId = data.getInt("theme_id");
        return started[0];
    }

    /** Both press "开始": the room goes to task one. */
    protected void startTasks(TalkRoomActivity a) throws Exception {
        Button confirm = a.findViewById(R.id.bt_confirm);
        tap(confirm);
        api.startTalk(ta.getId(), roomId).blockingFirst();
        waitFor(() -> "继续".equals(confirm.getText().toString()) && confirm.isEnabled());
    }

    /** Both finish task one or two: the room goes to the next task. */
    protected void nextTask(TalkRoomActivity a, int part) throws Exception {
        Button confirm = a.findViewById(R.id.bt_confirm);
        tap(confirm);
        api.taskDone(ta.getId(), roomId, part).blockingFirst();
        waitFor(confirm::isEnabled);
    }

    @After
    public void closeRoom() throws Exception {
        if (room != null) {
            room.pause().stop().destroy();
        }
        if (main != null) {
            main.pause().stop().destroy();
        }
        if (socket != null) {
            socket.destroy();
        }
        if (partner != null) {
            partner.closeBlocking();
        }
        for (UserInfoBean u : users) {
            api.cancelMatch(u.getId()).blockingFirst();
        }
        room = null;
        main = null;
        socket = null;
        users.clear();
        UiThreadUtils.removeCallbacksAndMessages();
        RxTimerUtil.cancel();
        TRTCCloud.destroySharedInstance();
        for (Class<?> single : new Class<?>[]{MatchManager.class, FloatMatchingView.class}) {
            Field instance = single.getDeclaredField("mInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /** Text of the latest toast: Blankj's ToastUtils shows its text in a view of its own. */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null || toast.getView() == null ? ShadowToast.getTextOfLatestToast()
                : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** A user's tap: ButterKnife takes one click per frame, so the looper runs first. */
    protected static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static void click(Dialog dialog, int id) {
        tap(dialog.findViewById(id));
    }

    protected static String text(TalkRoomActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }
}
