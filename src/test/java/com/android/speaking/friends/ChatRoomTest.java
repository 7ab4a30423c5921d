/*
 * Drives the chat screen against a second registered user. Messages are seeded through the API as
 * the friend, and the screen is opened through ChatRoomActivity.start and next. Rows are then read
 * back through the adapter's views and view types. Sends made from the screen are checked on the
 * friend's PartnerClient socket, which each test closes in a finally block. The one test that
 * starts SocketService keeps it in the socket field, so the @After method destroys it even when an
 * assertion fails.
 */
package com.android.speaking.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.speaking.PartnerClient;
import com.android.speaking.R;
import com.android.speaking.bean.UserInfoBean;
import com.android.speaking.mine.ChatRoomActivity;
import com.android.speaking.room.TalkRoomActivity;
import com.android.speaking.socket.SocketService;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

public class ChatRoomTest extends FriendsTestBase {
    private ServiceController<SocketService> socket;

    @After
    public void stopSocket() {
        if (socket != null) {
            socket.destroy();
        }
    }

    /** Opened as the friend list and message rows open it. */
    private static ChatRoomActivity open(UserInfoBean friend) {
        // Starts from the application context; next then checks that the last started intent names
        // ChatRoomActivity and builds the screen from that intent, so the friend's id and nickname
        // arrive as its extras.
        ChatRoomActivity.start(RuntimeEnvironment.getApplication(), friend.getId(), friend.getNickname());
        return next(ChatRoomActivity.class);
    }

    private static void say(UserInfoBean from, UserInfoBean to, int type, String content) {
        // Sends over HTTP as from, without the UI, and fails the test at once unless the server
        // reports success; the tests pass 1 for text and 3 for a practice invite.
        assertTrue(api().sendChatMessage(from.getId(), to.getId(), type, content).blockingFirst().isSuccess());
    }

    private static String text(RecyclerView rows, int position) {
        return ((TextView) row(rows, position, R.id.tv_content)).getText().toString();
    }

    private static int type(RecyclerView rows, int position) {
        // The assertions below expect view type 4 for the friend's text, 1 for the user's own
        // text, 3 for the user's own image and 5 for the friend's invite.
        return rows.getAdapter().getItemViewType(position);
    }

    @Test
    public void historyPagesAndTextAndImageReachFriend() throws Exception {
        UserInfoBean[] u = users(2);
        befriend(u[0], u[1]);
        // Twelve messages, so the first page of ten leaves m1 and m2 for the refresh.
        for (int i = 1; i <= 12; i++) {
            say(u[1], u[0], 1, "m" + i);
        }
        PartnerClient other = new PartnerClient(server.socketUrl(), u[1].getId());
        try {
            ChatRoomActivity chat = open(u[1]);
            RecyclerView rows = chat.findViewById(R.id.mRecyclerView);
            waitRows(rows, 10);
            // The first page is the newest ten with the oldest on top, so it runs from m3 to m12.
            assertEquals("m3", text(rows, 0));
            assertEquals("m12", text(rows, 9));
            assertEquals(4, type(rows, 9));
            ((SmartRefreshLayout) chat.findViewById(R.id.mSmartRefreshLayout)).autoRefresh();
            // The refresh prepends the older page: 12 rows, with m1 now at position 0.
            waitRows(rows, 12);
            assertEquals("m1", text(rows, 0));

            // With the field still empty, the click only shows a toast and adds no row; the count
            // is 13 after the real send.
            chat.findViewById(R.id.tv_send_label).performClick();
            waitToast("内容不能为空");
            ((EditText) chat.findViewById(R.id.et_content)).setText("hello");
            chat.findViewById(R.id.tv_send_label).performClick();
            waitRows(rows, 13);
            assertEquals("hello", text(rows, 12));
            assertEquals(1, type(rows, 12));
            // Reads the next chat event the friend's socket received, so the text must have
            // reached the friend and not only the local list.
            JSONObject pushed = other.next("chat").getJSONObject("data");
            assertEquals("hello", pushed.getString("content"));

            File image = File.createTempFile("chat", ".png");
            image.deleteOnExit();
            // The file holds only four bytes; its name is what the pushed content is checked
            // against below.
            Files.write(image.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            LocalMedia media = new LocalMedia();
            media.setPath(image.getPath());
            chat.findViewById(R.id.iv_send_image).performClick();
            // The image button starts the picker, and that same intent is fed back as an OK result
            // carrying the one LocalMedia, as if the user had picked it.
            shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivity(), Activity.RESULT_OK,
                    PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
            waitRows(rows, 14);
            assertEquals(3, type(rows, 13));
            pushed = other.next("chat").getJSONObject("data");
            assertEquals(2, pushed.getInt("type"));
            // The push carries type 2 while the row's view type is 3, and its content ends with an
            // underscore and the temp file's name: for chat123.png it ends in _chat123.png.
            assertTrue(pushed.getString("content").endsWith("_" + image.getName()));
        } finally {
            other.close();
        }
    }

    @Test
    public void liveMessageOfThisFriendAppendedAndInviteAcceptedOpensTalkRoom() {
        UserInfoBean[] u = users(3);
        befriend(u[0], u[1]);
        befriend(u[0], u[2]);
        // Creates the app's own socket service; the wait below holds until the server reports u[0]
        // online, after which live pushes reach this screen.
        socket = Robolectric.buildService(SocketService.class).create();
        waitFor(() -> api().getUserInfo(u[0].getId(), u[0].getId()).blockingFirst().getData().getOnline() == 1);
        ChatRoomActivity chat = open(u[1]);
        RecyclerView rows = chat.findViewById(R.id.mRecyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 0);
        // The third user's message to u[0] comes first, yet the list grows to one row holding only
        // the later message from u[1].
        say(u[2], u[0], 1, "from someone else");
        say(u[1], u[0], 1, "hi");
        waitRows(rows, 1);
        assertEquals("hi", text(rows, 0));
        assertEquals(4, type(rows, 0));

        say(u[1], u[0], 3, "1");
        waitRows(rows, 2);
        assertEquals(5, type(rows, 1));
        TextView invite = (TextView) row(rows, 1, R.id.tv_content);
        assertTrue(invite.getText().toString().contains("邀请你一起练习《自我介绍》主题"));
        Spanned spanned = (Spanned) invite.getText();
        // The invite is accepted by clicking the first ClickableSpan inside the row's text.
        spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0].onClick(invite);
        waitToast("已同意邀请");
        // Each getNextStartedActivity call removes one intent from the queue, so polling skips
        // earlier starts until TalkRoomActivity appears.
        waitFor(() -> {
            android.content.Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return started != null && TalkRoomActivity.class.getName().equals(started.getComponent().getClassName());
        });
    }

    @Test
    public void clearHistoryEmptiesListAndServerHistory() {
        UserInfoBean[] u = users(2);
        befriend(u[0], u[1]);
        say(u[1], u[0], 1, "old");
        ChatRoomActivity chat = open(u[1]);
        RecyclerView rows = chat.findViewById(R.id.mRecyclerView);
        waitRows(rows, 1);
        // Menu item 1 opens a confirm dialog; click then finds the confirm button by its text in
        // the dialog's view tree.
        shadowOf(chat).clickMenuItem(1);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitRows(rows, 0);
        // Clearing empties only u[0]'s side of the history, while u[1] still sees the one message.
        assertTrue(api().getChatRecordList(u[0].getId(), u[1].getId(), 1).blockingFirst().getData().isEmpty());
        assertEquals(1, api().getChatRecordList(u[1].getId(), u[0].getId(), 1).blockingFirst().getData().size());
    }

    /**
     * Depth-first walk that clicks every TextView under root whose text matches exactly, so if two
     * views match, both are clicked.
     */
    private static void click(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                click(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }
}
