/*
 * Robolectric tests of TalkRoomActivity's whole session: the confirm button's stages from start
 * through the tasks to the report, praise, the mic switch, leaving, and rematching with a third
 * user. Each test opens a room through the base class, taps views, and acts for the partner
 * through api calls and PartnerClient socket messages. Changes arrive asynchronously, so most
 * checks wait for them with waitFor. The tests read what the app set on TRTC from private
 * TRTCCloud fields. Tests that bring in a third user close that extra client in finally.
 */
package com.android.speaking.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import com.android.speaking.PartnerClient;
import com.android.speaking.R;
import com.android.speaking.bean.UserInfoBean;
import com.android.speaking.room.dialog.PracticeReportDialog;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

import java.lang.reflect.Field;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowSettings;

public class TalkRoomTest extends RoomTestBase {

    /** What the app has set on the TRTC stand-in. */
    private static Object trtc(String field) {
        try {
            // getDeclaredField finds only fields declared on TRTCCloud itself. A missing or
            // renamed field becomes an AssertionError, so the test fails and shows the cause.
            Field f = TRTCCloud.class.getDeclaredField(field);
            f.setAccessible(true);
            // Reads the field from the instance that sharedInstance(null) returns, the one the
            // activity is checked against.
            return f.get(TRTCCloud.sharedInstance(null));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void stagesRunFromReadyToReport() throws Exception {
        TalkRoomActivity a = openRoom();
        Button confirm = a.findViewById(R.id.bt_confirm);
        // Before the tasks start, the countdown reads 01:30 and the skip button on the opening
        // dialog shows the same time.
        assertEquals("01:30", text(a, R.id.tv_count_down));
        assertEquals("跳过(01:30)", text(latestDialog(), R.id.bt_cancel));

        // The first tap sends room_ready to the partner, which reads it two lines below, and
        // relabels the button 准备 while it waits.
        tap(confirm);
        assertEquals("准备", confirm.getText().toString());
        partner.next("room_ready");
        // The partner's startTalk moves the room into the first task, where the button reads 继续
        // and the timer 05:00.
        api.startTalk(ta.getId(), roomId).blockingFirst();
        waitFor(() -> "继续".equals(confirm.getText().toString()));
        assertEquals("05:00", text(a, R.id.tv_count_down));
        waitFor(() -> "新问题已解锁".equals(toast()));
        // the card no longer offers to skip the preview, so closing it leaves the task's timer
        tap(a.findViewById(R.id.tv_card));
        assertEquals("取消", text(latestDialog(), R.id.bt_cancel));
        click(latestDialog(), R.id.bt_cancel);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_count_down).getVisibility());
        // Entering the TRTC room happens later than the UI change, so roomParams is awaited before
        // it is used. userId is the string form of the numeric user id.
        waitFor(() -> trtc("roomParams") != null);
        TRTCCloudDef.TRTCParams params = (TRTCCloudDef.TRTCParams) trtc("roomParams");
        assertEquals(roomId, params.roomId);
        assertEquals(String.valueOf(me.getId()), params.userId);

        tap(confirm);
        // In a task, confirm stays disabled until the partner's taskDone for task 1 arrives. The
        // next task's timer then reads 10:00.
        assertFalse(confirm.isEnabled());
        partner.next("room_done");
        api.taskDone(ta.getId(), roomId, 1).blockingFirst();
        waitFor(confirm::isEnabled);
        assertEquals("10:00", text(a, R.id.tv_count_down));

        nextTask(a, 2);
        // After two finished tasks the button reads 结束, and a tap asks for confirmation instead of
        // moving on.
        assertEquals("结束", confirm.getText().toString());
        tap(confirm);
        Dialog end = latestDialog();
        assertEquals("确定要结束练习吗？", text(end, R.id.tv_content));
        click(end, R.id.tv_cancel);
        // back in task three asks the same
        tap(a.findViewById(R.id.iv_back));
        // Compared by identity, so back has to open a new end dialog rather than reshow the
        // cancelled one.
        assertTrue(latestDialog() != end && latestDialog().isShowing());
        assertEquals("结束练习", text(latestDialog(), R.id.tv_title));
        click(latestDialog(), R.id.bt_confirm);
        // The partner finishing task 3 brings up the report. By then roomParams is null again, so
        // the TRTC room has been left.
        api.taskDone(ta.getId(), roomId, 3).blockingFirst();
        waitFor(() -> latestDialog() instanceof PracticeReportDialog);
        assertEquals("1", text(latestDialog(), R.id.tv_my_hours));
        assertEquals(null, trtc("roomParams"));
        click(latestDialog(), R.id.iv_close);
        // Closing the report finishes the activity.
        waitFor(a::isFinishing);
    }

    @Test
    public void praiseOncePerRoomAndMicSwitch() throws Exception {
        TalkRoomActivity a = openRoom();
        View like = a.findViewById(R.id.tv_give_like);
        // Praise is disabled until the tasks start.
        assertFalse(like.isEnabled());
        startTasks(a);
        assertTrue(like.isEnabled());
        tap(like);
        // The tap sends room_praise to the partner with the current room id.
        JSONObject praise = partner.next("room_praise").getJSONObject("data");
        assertEquals(roomId, praise.getInt("room_id"));
        waitFor(like::isSelected);
        waitFor(() -> "点赞成功".equals(toast()));
        // A second tap in the same room only gives the already-praised toast.
        tap(like);
        waitFor(() -> "已经点过赞了".equals(toast()));

        // A praise sent from the partner's side shows a toast with the partner's nickname.
        api.giveLike(me.getId(), ta.getId(), 1, roomId, null).blockingFirst();
        waitFor(() -> (ta.getNickname() + "给你点了一个赞").equals(toast()));

        View voice = a.findViewById(R.id.iv_voice_switch);
        waitFor(() -> trtc("roomParams") != null);
        // Audio is on after entering the room. Each tap on the switch flips both the view's
        // selected state and localAudio.
        assertEquals(true, trtc("localAudio"));
        tap(voice);
        assertTrue(voice.isSelected());
        assertEquals(false, trtc("localAudio"));
        tap(voice);
        assertEquals(true, trtc("localAudio"));
    }

    /** Muted when the partner leaves: the next room's audio is live, and so is the switch. */
    @Test
    public void micSwitchIsLiveAgainInTheNextRoom() throws Exception {
        TalkRoomActivity a = openRoom();
        startTasks(a);
        nextTask(a, 1);
        nextTask(a, 2);
        View voice = a.findViewById(R.id.iv_voice_switch);
        waitFor(() -> trtc("roomParams") != null);
        tap(voice);
        assertTrue(voice.isSelected());
        // A jump after task two offers a rematch instead of dissolving the room, as the last test
        // also checks.
        api.jump(ta.getId(), roomId).blockingFirst();
        waitFor(() -> "重新匹配".equals(text(a, R.id.bt_confirm)));
        click(latestDialog(), R.id.bt_confirm); // "对方已离开"

        UserInfoBean third = user();
        PartnerClient thirdClient = new PartnerClient(server.socketUrl(), third.getId());
        try {
            // Grants overlay permission in Robolectric's settings shadow before the rematch tap,
            // as the other rematch test does.
            ShadowSettings.setCanDrawOverlays(true);
            tap(a.findViewById(R.id.bt_confirm));
            api.startMatch(third.getId(), null).blockingFirst();
            // The match is delivered as a new intent to the same activity. So the voice view read
            // earlier must be reset to unmuted, with audio live in the new room.
            room.newIntent(confirmMatch(thirdClient, third));
            tap(a.findViewById(R.id.bt_confirm));
            api.startTalk(third.getId(), roomId).blockingFirst();
            waitFor(() -> trtc("roomParams") != null);
            assertEquals(true, trtc("localAudio"));
            assertFalse(voice.isSelected());
            tap(voice);
            assertEquals(false, trtc("localAudio"));
        } finally {
            // Runs even when an assertion fails, so the third user's socket never outlives the
            // test.
            thirdClient.closeBlocking();
        }
    }

    @Test
    public void backInATaskWarnsThenJumps() throws Exception {
        TalkRoomActivity a = openRoom();
        startTasks(a);
        tap(a.findViewById(R.id.iv_back));
        Dialog warning = latestDialog();
        assertEquals("跳车警告", text(warning, R.id.tv_title));
        // 继续练习 closes the warning and keeps the activity open.
        click(warning, R.id.bt_confirm); // 继续练习
        assertFalse(warning.isShowing() || a.isFinishing());
        tap(a.findViewById(R.id.iv_back));
        assertTrue(latestDialog() != warning);
        // 强制跳车 sends jump with the room id and then finishes the activity.
        click(latestDialog(), R.id.tv_cancel); // 强制跳车
        assertEquals(roomId, partner.next("jump").getJSONObject("data").getInt("room_id"));
        waitFor(a::isFinishing);
    }

    @Test
    public void backInReadyLeavesAtOnce() throws Exception {
        TalkRoomActivity a = openRoom();
        // In the ready stage, back sends jump at once, with no warning dialog.
        tap(a.findViewById(R.id.iv_back));
        assertEquals(roomId, partner.next("jump").getJSONObject("data").getInt("room_id"));
        waitFor(a::isFinishing);
    }

    @Test
    public void partnerLeavingBeforeTasksOffersRematchIntoANewRoom() throws Exception {
        TalkRoomActivity a = openRoom();
        Button confirm = a.findViewById(R.id.bt_confirm);
        // A jump before the tasks shows 对方已离开, the invite button and ??? for the partner's name.
        // The button turns into 重新匹配.
        api.jump(ta.getId(), roomId).blockingFirst();
        waitFor(() -> "重新匹配".equals(confirm.getText().toString()));
        assertEquals("对方已离开", text(latestDialog(), R.id.tv_content));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_invite_friend).getVisibility());
        assertEquals("???", text(a, R.id.tv_other_name));

        UserInfoBean third = user();
        PartnerClient thirdClient = new PartnerClient(server.socketUrl(), third.getId());
        try {
            ShadowSettings.setCanDrawOverlays(true);
            tap(confirm);
            assertEquals("匹配中...", confirm.getText().toString());
            api.startMatch(third.getId(), null).blockingFirst();
            // roomId is read again after the new intent, so the match must have switched it to a
            // new room.
            int oldRoom = roomId;
            room.newIntent(confirmMatch(thirdClient, third));
            assertTrue(roomId != oldRoom);
            assertEquals("开始", confirm.getText().toString());
            waitFor(() -> third.getNickname().equals(text(a, R.id.tv_other_name)));
            // the new room works: "开始" reaches the new partner
            tap(confirm);
            // The next room_ready has to carry the new room's id and reach the third user's
            // client.
            assertEquals(roomId, thirdClient.next("room_ready").getJSONObject("data").getInt("room_id"));
        } finally {
            thirdClient.closeBlocking();
        }
    }

    @Test
    public void partnerJumpInATaskDissolvesTheRoomButAfterTheTasksOffersRematch() throws Exception {
        TalkRoomActivity a = openRoom();
        startTasks(a);
        nextTask(a, 1);
        api.jump(ta.getId(), roomId).blockingFirst();
        // A jump during task one dissolves the room. The dialog cannot be cancelled, so only its
        // confirm button closes it, and that finishes the activity.
        waitFor(() -> latestDialog().isShowing() && "因对方强制跳车，练习房间已被迫解散。".equals(text(latestDialog(), R.id.tv_content)));
        assertFalse(shadowOf(latestDialog()).isCancelable());
        click(latestDialog(), R.id.bt_confirm);
        waitFor(a::isFinishing);
        // Closes the finished room before a second room opens for the same pair.
        closeRoom();

        TalkRoomActivity b = openRoom();
        startTasks(b);
        nextTask(b, 1);
        nextTask(b, 2);
        api.jump(ta.getId(), roomId).blockingFirst();
        waitFor(() -> "重新匹配".equals(text(b, R.id.bt_confirm)));
        assertFalse(b.isFinishing());
        // back while waiting to rematch just closes the room
        tap(b.findViewById(R.id.iv_back));
        assertTrue(b.isFinishing());
    }
}
