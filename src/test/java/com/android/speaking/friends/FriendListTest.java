/*
 * Tests the friend screens against the server API: the friend list, new-friend requests, and
 * search followed by add. Each test registers users, sets up their relationships with the API
 * calls each side would make, and builds the activity with Robolectric. It then reads rows through
 * row and waitRows and checks both what is shown and what the server now holds. Pushes to the
 * other user are read from a PartnerClient that is opened before the action and closed in finally.
 */
package com.android.speaking.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.speaking.PartnerClient;
import com.android.speaking.R;
import com.android.speaking.bean.UserInfoBean;
import com.android.speaking.mine.AddFriendActivity;
import com.android.speaking.mine.ChatRoomActivity;
import com.android.speaking.mine.MyFriendListActivity;
import com.android.speaking.mine.NewFriendListActivity;
import com.android.speaking.mine.SearchFriendActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class FriendListTest extends FriendsTestBase {

    @Test
    public void friendListShowsOnlineFriendOpensChatHeaderMenuAndDeletes() throws Exception {
        UserInfoBean[] u = users(2);
        befriend(u[0], u[1]);
        PartnerClient other = new PartnerClient(server.socketUrl(), u[1].getId());
        try {
            // setup runs the activity through resume, which starts the list load; rows arrive
            // later, hence waitRows.
            MyFriendListActivity list = Robolectric.buildActivity(MyFriendListActivity.class).setup().get();
            RecyclerView rows = list.findViewById(R.id.mRecyclerView);
            waitRows(rows, 2); // header + the friend
            assertEquals(u[1].getNickname(), ((TextView) row(rows, 1, R.id.tv_user_name)).getText().toString());
            // u[1] has a PartnerClient connected, and the assertion expects that friend's status
            // view to be selected.
            assertTrue(row(rows, 1, R.id.iv_online_status).isSelected());

            // Position 1 because position 0 is the header; the started intent carries the friend's
            // id as friendUid.
            row(rows, 1, R.id.cl_item).performClick();
            Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(ChatRoomActivity.class.getName(), chat.getComponent().getClassName());
            assertEquals(u[1].getId(), chat.getIntExtra("friendUid", 0));

            ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getHeaderLayout().getChildAt(0).performClick();
            // The header's first child opens the new-friend list and the add-friend menu item
            // opens search; next reads the most recent start each time, so each start must be
            // checked before the next click.
            next(NewFriendListActivity.class);
            shadowOf(list).clickMenuItem(R.id.action_add_friend);
            next(SearchFriendActivity.class);

            // Deleting removes the row from the list, leaving only the header, and removes the
            // friend on the server.
            row(rows, 1, R.id.tv_delete_friend).performClick();
            waitRows(rows, 1);
            waitToast("删除成功");
            assertTrue(api().getFriendList(u[0].getId(), null).blockingFirst().getData().isEmpty());

            // a refresh that fails offline says so
            offline();
            // Calling onRefresh directly issues the request without a pull gesture; offline, the
            // request fails and the activity shows the connection error toast.
            list.onRefresh((SmartRefreshLayout) list.findViewById(R.id.mSmartRefreshLayout));
            waitOfflineToast();
        } finally {
            other.close();
        }
    }

    @Test
    public void newFriendAgreedTurnsRowProcessedAndBecomesFriend() {
        UserInfoBean[] u = users(2);
        // applyFriend takes the receiver first, as befriend does, so u[0]'s new-friend list shows
        // a request from u[1].
        api().applyFriend(u[0].getId(), u[1].getId()).blockingFirst();
        NewFriendListActivity list = Robolectric.buildActivity(NewFriendListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.mRecyclerView);
        waitRows(rows, 1);
        assertEquals(u[1].getNickname(), ((TextView) row(rows, 0, R.id.tv_user_name)).getText().toString());
        row(rows, 0, R.id.tv_agree).performClick();
        // tv_result is absent from the pending form of the row, so polling for it waits until the
        // row is rebound after the server answers.
        waitFor(() -> row(rows, 0, R.id.tv_result) != null);
        assertEquals("已同意", ((TextView) row(rows, 0, R.id.tv_result)).getText().toString());
        // Agreeing also creates the friendship on the server, and u[0]'s only friend is u[1].
        assertEquals(u[1].getId(), api().getFriendList(u[0].getId(), null).blockingFirst().getData().get(0).getFriend_uid());
    }

    /** FriendApplyItemBean: status 0 is the pending form, 1 and 2 the processed form; refusing makes no friend. */
    @Test
    public void answeredRequestsShowProcessedFormAndRefuseTurnsPendingRow() {
        UserInfoBean[] u = users(4);
        // Three requests reach u[0], from u[1], u[2] and u[3]; the second is answered with 1 and
        // the third with 2, leaving the first pending.
        for (int i = 1; i < 4; i++) {
            api().applyFriend(u[0].getId(), u[i].getId()).blockingFirst();
        }
        java.util.List<com.android.speaking.bean.FriendApplyItemBean> applies = api().getFriendApplyList(u[0].getId(), 1).blockingFirst().getData();
        api().processFriendApply(u[0].getId(), applies.get(1).getId(), 1).blockingFirst();
        api().processFriendApply(u[0].getId(), applies.get(2).getId(), 2).blockingFirst();
        NewFriendListActivity list = Robolectric.buildActivity(NewFriendListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.mRecyclerView);
        // Rows follow the API's order, so rows 1 and 2 show the answered requests and row 0 stays
        // pending.
        waitRows(rows, 3);
        assertEquals("已同意", ((TextView) row(rows, 1, R.id.tv_result)).getText().toString());
        assertEquals("已拒绝", ((TextView) row(rows, 2, R.id.tv_result)).getText().toString());
        // Refusing row 0 turns it into the processed form, and because only the earlier agreed
        // request made a friend, the friend count stays at 1.
        row(rows, 0, R.id.tv_refuse).performClick();
        waitFor(() -> row(rows, 0, R.id.tv_result) != null);
        assertEquals("已拒绝", ((TextView) row(rows, 0, R.id.tv_result)).getText().toString());
        assertEquals(1, api().getFriendList(u[0].getId(), null).blockingFirst().getData().size());
    }

    @Test
    public void searchByMobileOpensAddFriendAndOtherSideGetsApplyPush() throws Exception {
        UserInfoBean[] u = users(2);
        PartnerClient other = new PartnerClient(server.socketUrl(), u[1].getId());
        try {
            SearchFriendActivity search = Robolectric.buildActivity(SearchFriendActivity.class).setup().get();
            Button confirm = search.findViewById(R.id.bt_confirm);
            ((EditText) search.findViewById(R.id.et_search)).setText(u[1].getMobile());
            // The confirm button is expected to be enabled once the field holds a number.
            assertTrue(confirm.isEnabled());
            confirm.performClick();
            // The search answers asynchronously; peeking leaves the intent in the queue for next
            // to read.
            waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            AddFriendActivity add = next(AddFriendActivity.class);
            assertEquals(u[1].getNickname(), ((TextView) add.findViewById(R.id.tv_user_name)).getText().toString());
            add.findViewById(R.id.bt_add).performClick();
            waitToast("已发送好友申请");
            // Sending the request finishes AddFriendActivity.
            assertTrue(add.isFinishing());
            // The push carries the sender's user_info and apply_id, the id of the new request;
            // that id matches the first item of u[1]'s apply list.
            JSONObject push = other.next("friend_apply").getJSONObject("data");
            assertEquals(u[0].getId(), push.getJSONObject("user_info").getInt("id"));
            assertEquals(api().getFriendApplyList(u[1].getId(), 1).blockingFirst().getData().get(0).getId(), push.getInt("apply_id"));
        } finally {
            other.close();
        }
    }

    /** SearchFriendPresenter: an 11-digit number that is no mobile is refused before asking; an unknown one gets the server's answer. */
    @Test
    public void searchRefusesNonMobileAndReportsUnknownMobile() {
        // users(1) signs the app in before the search screen is built.
        users(1);
        SearchFriendActivity search = Robolectric.buildActivity(SearchFriendActivity.class).setup().get();
        EditText field = search.findViewById(R.id.et_search);
        field.setText("12345678901");
        search.findViewById(R.id.bt_confirm).performClick();
        waitToast("请输入正确的手机号码");
        field.setText("13999999999");
        search.findViewById(R.id.bt_confirm).performClick();
        waitToast("未找到该用户");
        // Neither search started a screen, so the started-activity queue is empty.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
