/*
 * Drives the talk room's side tools after openRoom has matched the app user with a partner. These
 * are chat text and images, the notes dialog with paging, creation, editing and deletion, a friend
 * request from the partner's profile, inviting a friend once the partner has left, and taking up a
 * friend's invite in the same room. The partner's push client is read with next to check what the
 * app sent, while API calls made as other users play their part. row reads a ChatBean by position
 * from the room's chat adapter.
 */
package com.android.speaking.room;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.speaking.PartnerClient;
import com.android.speaking.R;
import com.android.speaking.bean.ChatBean;
import com.android.speaking.bean.NotesBean;
import com.android.speaking.bean.UserInfoBean;
import com.android.speaking.mine.adapter.ChatListAdapter;
import com.android.speaking.room.adapter.NotesListAdapter;
import com.android.speaking.room.dialog.CardDialog;
import com.android.speaking.room.dialog.CreateNotesDialog;
import com.android.speaking.room.dialog.InviteFriendDialog;
import com.android.speaking.room.dialog.NotesListDialog;
import com.android.speaking.room.dialog.UserInfoDialog;
import com.flyco.tablayout.SlidingTabLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The room's chat tab, notes, invite and the partner's profile. */
public class RoomToolsTest extends RoomTestBase {

    private static ChatBean row(RecyclerView list, int position) {
        return ((ChatListAdapter) list.getAdapter()).getItem(position);
    }

    @Test
    public void chatTextGoesBothWaysWithRedDotOnTheTab() throws Exception {
        TalkRoomActivity a = openRoom();
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        EditText input = a.findViewById(R.id.et_content);
        // Sending with the box empty only shows a toast.
        tap(a.findViewById(R.id.tv_send_label));
        waitFor(() -> "请输入内容".equals(toast()));

        // The padded text is pushed trimmed and as type 1, and the box is cleared after sending.
        input.setText(" Hello there ");
        tap(a.findViewById(R.id.tv_send_label));
        JSONObject pushed = partner.next("room_chat").getJSONObject("data");
        assertEquals("Hello there", pushed.getString("content"));
        assertEquals(1, pushed.getInt("type"));
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("", input.getText().toString());

        SlidingTabLayout tabs = a.findViewById(R.id.mSlidingTabLayout);
        // A message sent as the partner through the API arrives as the second row, with left set
        // to 1.
        api.sendChatInRoom(ta.getId(), roomId, 1, "Hi!").blockingFirst();
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Hi!", row(list, 1).getContent());
        assertEquals(1, row(list, 1).getLeft());
        // The chat tab, at index 1, shows its red dot for the unread message.
        assertEquals(View.VISIBLE, tabs.getMsgView(1).getVisibility());
        View tab = tabs.getTitleView(1);
        // Climbs from the title text to the tab view whose parent sits directly inside the tab
        // layout, so the tap lands on a whole tab.
        while (((View) tab.getParent()).getParent() != tabs) {
            tab = (View) tab.getParent();
        }
        tap(tab);
        assertEquals(1, ((ViewPager) a.findViewById(R.id.mViewPager)).getCurrentItem());
        // Opening the chat page clears the dot.
        assertEquals(View.GONE, tabs.getMsgView(1).getVisibility());
    }

    @Test
    public void chatImageIsUploadedThenSent() throws Exception {
        TalkRoomActivity a = openRoom();
        tap(a.findViewById(R.id.iv_send_image));
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        // The picker is started with request code 100, and the result is delivered for that same
        // intent.
        assertEquals(100, pick.requestCode);

        File image = File.createTempFile("picked", ".png");
        // These bytes are later compared with what the server serves.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3};
        image.deleteOnExit();
        Files.write(image.toPath(), bytes);
        LocalMedia media = new LocalMedia();
        media.setPath("/gallery/original.png");
        // Only a compress path is set, so the file that gets sent must be that one.
        media.setCompressed(true);
        media.setCompressPath(image.getPath());
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));

        // the upload's reply comes back on the main thread, which then sends the chat
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        JSONObject pushed = partner.next("room_chat").getJSONObject("data");
        assertEquals(2, pushed.getInt("type"));
        // Reading the pushed URL back returns the same bytes, which shows that the compressed file
        // was uploaded and its URL sent as a type 2 message.
        try (InputStream served = new URL(pushed.getString("content")).openStream()) {
            assertArrayEquals(bytes, served.readAllBytes());
        }
        assertEquals(2, row(list, 0).getType());
        assertEquals(pushed.getString("content"), row(list, 0).getContent());
    }

    @Test
    public void notesArePagedAddedEditedAndDeleted() throws Exception {
        TalkRoomActivity a = openRoom();
        // Ten notes fill the dialog's first page, so the note added later pushes the oldest one to
        // page two.
        for (int i = 1; i <= 10; i++) {
            api.createNotes(me.getId(), "note " + i).blockingFirst();
        }
        tap(a.findViewById(R.id.tv_notes));
        NotesListDialog notes = (NotesListDialog) latestDialog();
        RecyclerView rows = notes.findViewById(R.id.mRecyclerView);
        NotesListAdapter adapter = (NotesListAdapter) rows.getAdapter();
        waitFor(() -> adapter.getItemCount() == 10);

        click(notes, R.id.bt_create);
        Dialog create = latestDialog();
        assertTrue(create instanceof CreateNotesDialog);
        assertEquals("新建笔记", text(create, R.id.tv_title));
        // Saving an empty note only shows a toast and keeps the dialog open.
        click(create, R.id.tv_save);
        waitFor(() -> "请输入笔记内容".equals(toast()));
        ((EditText) create.findViewById(R.id.et_content)).setText("new words");
        click(create, R.id.tv_save);
        // The new note tops the list while the list stays at 10 rows: 11 notes now exist and the
        // newest 10 are shown.
        waitFor(() -> !create.isShowing() && "new words".equals(adapter.getItem(0).getContent()));
        assertEquals(10, adapter.getItemCount());
        notes.onLoadMore(notes.findViewById(R.id.mSmartRefreshLayout));
        waitFor(() -> adapter.getItemCount() == 11);
        // Loading more adds the 11th and oldest note at index 10.
        assertEquals("note 1", adapter.getItem(10).getContent());

        // A row's view holder exists only after layout, so the tap waits for it.
        waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
        tap(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_item));
        Dialog edit = latestDialog();
        assertEquals("编辑笔记", text(edit, R.id.tv_title));
        assertEquals("new words", text(edit, R.id.et_content));
        ((EditText) edit.findViewById(R.id.et_content)).setText("better words");
        click(edit, R.id.tv_save);
        waitFor(() -> !edit.isShowing() && "保存成功".equals(toast()));
        assertEquals("better words", adapter.getItem(0).getContent());
        // The edit reaches the server too: its first page starts with the edited note.
        assertEquals("better words", api.getNotesList(me.getId(), 1).blockingFirst().getData().get(0).getContent());

        NotesBean first = adapter.getItem(0);
        tap(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fl_delete));
        // After the delete, 10 rows remain and the removed bean is gone; on the server, note 10 is
        // now the newest.
        waitFor(() -> adapter.getItemCount() == 10 && !adapter.getData().contains(first));
        assertEquals("note 10", api.getNotesList(me.getId(), 1).blockingFirst().getData().get(0).getContent());

        // offline, a reload keeps the rows and tells why
        offline();
        // A refresh without network leaves the 10 rows and shows the connection error in a toast.
        notes.onRefresh(notes.findViewById(R.id.mSmartRefreshLayout));
        waitFor(() -> toast().startsWith("Failed to connect"));
        assertEquals(10, adapter.getItemCount());
    }

    @Test
    public void partnerProfileSendsAFriendRequest() throws Exception {
        TalkRoomActivity a = openRoom();
        tap(a.findViewById(R.id.tv_other_name));
        Dialog info = latestDialog();
        assertTrue(info instanceof UserInfoDialog);
        assertEquals(ta.getNickname(), text(info, R.id.tv_user_name));
        click(info, R.id.bt_add_friend);
        // The partner's client receives the apply with the app user as sender.
        JSONObject apply = partner.next("friend_apply").getJSONObject("data");
        assertEquals(me.getId(), apply.getJSONObject("user_info").getInt("id"));
        waitFor(() -> !info.isShowing() && "已发送好友申请".equals(toast()));
    }

    @Test
    public void inviteAFriendAfterThePartnerLeft() throws Exception {
        TalkRoomActivity a = openRoom();
        UserInfoBean friend = user();
        PartnerClient friendClient = new PartnerClient(server.socketUrl(), friend.getId());
        try {
            // The friend and the app user become friends through the apply and accept calls. The
            // partner then leaves the room, which shows the invite entry along with a dialog.
            api.applyFriend(friend.getId(), me.getId()).blockingFirst();
            int applyId = api.getFriendApplyList(friend.getId(), 1).blockingFirst().getData().get(0).getId();
            api.processFriendApply(friend.getId(), applyId, 1).blockingFirst();
            api.jump(ta.getId(), roomId).blockingFirst();
            View invite = a.findViewById(R.id.tv_invite_friend);
            waitFor(() -> invite.getVisibility() == View.VISIBLE);
            click(latestDialog(), R.id.bt_confirm); // "对方已离开"

            tap(invite);
            Dialog dialog = latestDialog();
            assertTrue(dialog instanceof InviteFriendDialog);
            RecyclerView rows = dialog.findViewById(R.id.mRecyclerView);
            waitFor(() -> rows.getAdapter().getItemCount() == 1 && rows.findViewHolderForAdapterPosition(0) != null);
            // Inviting the only friend pushes a chat of type 3 whose content is the room's theme
            // id.
            tap(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bt_invite));
            JSONObject chat = friendClient.next("chat").getJSONObject("data");
            assertEquals(3, chat.getInt("type"));
            assertEquals(String.valueOf(themeId), chat.getString("content"));
            waitFor(() -> !dialog.isShowing() && "已发送邀请".equals(toast()));
            RecyclerView list = a.findViewById(R.id.mRecyclerView);
            // The invite also shows in the room's own chat as its first row, and the chat tab is
            // selected.
            assertEquals(3, row(list, 0).getType());
            assertEquals(1, ((SlidingTabLayout) a.findViewById(R.id.mSlidingTabLayout)).getCurrentTab());

            offline();
            // Offline, tapping invite shows the connection error.
            tap(invite);
            waitFor(() -> toast().startsWith("Failed to connect"));
        } finally {
            // Closes the friend's client even when an assertion fails, since closeRoom closes only
            // the partner's client.
            friendClient.closeBlocking();
        }
    }

    /** A friend's invite accepted in the room reuses it for another theme: the card shows that theme's. */
    @Test
    public void reusedRoomCardShowsTheNewTheme() throws Exception {
        TalkRoomActivity a = openRoom();
        UserInfoBean friend = user();
        api.applyFriend(friend.getId(), me.getId()).blockingFirst();
        int applyId = api.getFriendApplyList(friend.getId(), 1).blockingFirst().getData().get(0).getId();
        api.processFriendApply(friend.getId(), applyId, 1).blockingFirst();
        api.jump(ta.getId(), roomId).blockingFirst();
        waitFor(() -> a.findViewById(R.id.tv_invite_friend).getVisibility() == View.VISIBLE);
        click(latestDialog(), R.id.bt_confirm); // "对方已离开"

        // Picks a different theme in 1 to 4: theme 4 gives 1 and theme 2 gives 3, and for any
        // positive id the result differs from that id.
        int other = themeId % 4 + 1;
        // Only the first English line of the card is compared, read from the theme's details.
        String card = api.getThemeDetails(me.getId(), other, null).blockingFirst().getData().getCard_english().split("\n")[0];
        // The friend sends the invite as a type 3 chat carrying that theme id.
        api.sendChatMessage(friend.getId(), me.getId(), 3, String.valueOf(other)).blockingFirst();
        waitFor(() -> latestDialog().isShowing() && "练习邀请".equals(text(latestDialog(), R.id.tv_title)));
        click(latestDialog(), R.id.bt_confirm);
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // The started intent is delivered to the existing room activity, which must then show the
        // new theme's card.
        room.newIntent(started[0]);
        waitFor(() -> latestDialog() instanceof CardDialog && latestDialog().isShowing()
                && text(latestDialog(), R.id.tv_content).startsWith(card));
    }
}
