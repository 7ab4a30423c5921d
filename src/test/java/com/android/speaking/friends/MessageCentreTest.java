/*
 * Checks the message centre screen: the official row comes first, then the praise row when the
 * user has been praised, then friend conversation rows. Each row opens its own list. praise
 * produces a real praise through the API: the friend invites, the user agrees, the room id is read
 * from the friend's match_room_success push, and a like is sent in that room. Rows are read
 * through row, which lays out the list so that view holders exist, and tapped through tap.
 */
package com.android.speaking.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.speaking.PartnerClient;
import com.android.speaking.R;
import com.android.speaking.bean.UserInfoBean;
import com.android.speaking.mine.ChatRoomActivity;
import com.android.speaking.mine.MyMessageActivity;
import com.android.speaking.mine.OfficialMsgListActivity;
import com.android.speaking.mine.PraiseListActivity;
import com.android.speaking.room.dialog.UserInfoDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class MessageCentreTest extends FriendsTestBase {

    private static String text(RecyclerView rows, int position, int id) {
        return ((TextView) row(rows, position, id)).getText().toString();
    }

    /**
     * Waits until the screen's list holds exactly n rows, then returns it.
     */
    private static RecyclerView list(Activity screen, int n) {
        RecyclerView rows = screen.findViewById(R.id.mRecyclerView);
        waitRows(rows, n);
        return rows;
    }

    /** The friend invites, the user agrees, and in their room the friend praises the user. */
    private void praise(UserInfoBean user, UserInfoBean friend) throws Exception {
        PartnerClient other = new PartnerClient(server.socketUrl(), friend.getId());
        try {
            api().sendChatMessage(friend.getId(), user.getId(), 3, "1").blockingFirst();
            api().agreePracticeInvite(user.getId(), friend.getId(), 1).blockingFirst();
            // The like needs a room id, which is taken from the push the friend's socket receives
            // after the agree.
            int room = other.next("match_room_success").getJSONObject("data").getInt("room_id");
            api().giveLike(user.getId(), friend.getId(), 1, room, null).blockingFirst();
        } finally {
            other.close();
        }
    }

    private static void tap(RecyclerView rows, int position) {
        // row is called for its layout step, so the holder at this position exists before its
        // itemView is clicked.
        row(rows, position, R.id.tv_message);
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void messageCentreShowsOfficialPraiseAndFriendRowsEachOpeningItsList() throws Exception {
        UserInfoBean[] u = users(2);
        befriend(u[0], u[1]);
        praise(u[0], u[1]);
        api().sendChatMessage(u[1].getId(), u[0].getId(), 1, "hello").blockingFirst();
        RecyclerView rows = list(Robolectric.buildActivity(MyMessageActivity.class).setup().get(), 3);
        assertEquals("请说课代表", text(rows, 0, R.id.tv_user_name));
        assertEquals("练习小贴士", text(rows, 0, R.id.tv_message));
        assertEquals("收到的赞", text(rows, 1, R.id.tv_user_name));
        assertEquals(u[1].getNickname() + "刚刚赞了你", text(rows, 1, R.id.tv_message));
        // One like gives the praise row an unread count of 1; the friend row shows 2, for the
        // invite and the text message.
        assertEquals("1", text(rows, 1, R.id.tv_unread_num));
        assertEquals(u[1].getNickname(), text(rows, 2, R.id.tv_user_name));
        assertEquals("hello", text(rows, 2, R.id.tv_message));
        assertEquals("2", text(rows, 2, R.id.tv_unread_num));

        tap(rows, 0);
        // The official list holds two entries, and the first is titled with the text shown in the
        // centre's official row.
        assertEquals("练习小贴士", text(list(next(OfficialMsgListActivity.class), 2), 0, R.id.tv_title));
        tap(rows, 1);
        assertEquals(u[1].getNickname(), text(list(next(PraiseListActivity.class), 1), 0, R.id.tv_user_name));
        tap(rows, 2);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatRoomActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(u[1].getId(), started.getIntExtra("friendUid", 0));
    }

    /** A friend row's avatar opens the friend's profile; once a refresh makes that row the praise row, it opens none. */
    @Test
    public void avatarOpensProfileOnlyOnFriendRows() throws Exception {
        UserInfoBean[] u = users(2);
        befriend(u[0], u[1]);
        api().sendChatMessage(u[1].getId(), u[0].getId(), 1, "hello").blockingFirst();
        MyMessageActivity centre = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        RecyclerView rows = list(centre, 2);
        // Before any praise, the friend row sits at position 1, straight after the official row,
        // and its avatar opens a UserInfoDialog.
        row(rows, 1, R.id.iv_header).performClick();
        Dialog profile = ShadowDialog.getLatestDialog();
        assertTrue(profile instanceof UserInfoDialog);
        profile.dismiss();

        praise(u[0], u[1]);
        ((SmartRefreshLayout) centre.findViewById(R.id.mSmartRefreshLayout)).autoRefresh();
        // After the refresh, the praise row takes position 1 and the friend row moves to 2.
        waitRows(rows, 3);
        assertEquals("收到的赞", text(rows, 1, R.id.tv_user_name));
        row(rows, 0, R.id.iv_header).performClick();
        row(rows, 1, R.id.iv_header).performClick();
        // Neither the official row's avatar nor the praise row's avatar opened a dialog, so the
        // latest dialog is still the dismissed profile.
        assertSame(profile, ShadowDialog.getLatestDialog());
    }

    /** MyMessagePresenter builds the official row from kdb and the praise row only when there is praise. */
    @Test
    public void newUserGetsOnlyOfficialRowWhoseUnreadGoesOnceRead() {
        users(1);
        MyMessageActivity centre = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        RecyclerView rows = centre.findViewById(R.id.mRecyclerView);
        waitRows(rows, 1);
        assertEquals("请说课代表", text(rows, 0, R.id.tv_user_name));
        // A new user starts with two unread official entries, matching the two rows of the
        // official list.
        assertEquals("2", text(rows, 0, R.id.tv_unread_num));
        assertEquals(View.VISIBLE, row(rows, 0, R.id.tv_unread_num).getVisibility());
        tap(rows, 0);
        list(next(OfficialMsgListActivity.class), 2);
        ((SmartRefreshLayout) centre.findViewById(R.id.mSmartRefreshLayout)).autoRefresh();
        // After the official list has been opened, a refresh hides the unread badge.
        waitFor(() -> row(rows, 0, R.id.tv_unread_num).getVisibility() == View.GONE);
        assertEquals(1, rows.getAdapter().getItemCount());

        // a refresh that fails offline says so and keeps the row
        offline();
        ((SmartRefreshLayout) centre.findViewById(R.id.mSmartRefreshLayout)).autoRefresh();
        waitOfflineToast();
        // The failed refresh leaves the existing row in place.
        assertEquals(1, rows.getAdapter().getItemCount());
    }
}
