/*
 * Checks the Mine tab of MainActivity, opened from the launcher through openMine, against data the
 * server builds through the app's client. Each test sets up its numbers with helpers from
 * MineTestBase: registered friends, chat messages, and a finished practice with an optional
 * praise. The tests then read the profile, the unread badge and the ad image, follow each entry
 * point to its screen or dialog, and save an ability level through its selector. Taps go through
 * click, which runs the main looper after each, so posted work finishes before the next check.
 */
package com.android.speaking.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.speaking.R;
import com.android.speaking.bean.UserInfoBean;
import com.android.speaking.main.MainActivity;
import com.android.speaking.mine.dialog.AbilityTagSelectorDialog;
import com.android.speaking.mine.dialog.TitleLevelDialog;
import com.android.speaking.room.dialog.NotesListDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MineTabTest extends MineTestBase {

    /** A friend of me, who has sent me the given number of chat messages. */
    private static int friendWithMessages(int me, int messages) {
        // The friend is registered but not logged in, so the app stays on me.
        int friend = register(newMobile()).getId();
        api().applyFriend(me, friend).blockingFirst();
        int applyId = api().getFriendApplyList(me, 1).blockingFirst().getData().get(0).getId();
        // Status 1 accepts the request, making the two users friends before the messages are sent.
        api().processFriendApply(me, applyId, 1).blockingFirst();
        for (int i = 0; i < messages; i++) {
            // Type 1 sends ordinary chat text, each counted as an unread message for me.
            api().sendChatMessage(friend, me, 1, "hello " + i).blockingFirst();
        }
        return friend;
    }

    @Test
    public void mineTabShowsProfileAdAndUnreadBadge() throws Exception {
        UserInfoBean me = login(newMobile());
        // A praised practice on theme 1 gives the total of 1 hour and 1 like checked below.
        practise(me.getId(), friendWithMessages(me.getId(), 8), 1, true);
        MainActivity main = openMine();
        TextView badge = main.findViewById(R.id.tv_message_count);
        waitFor(() -> badge.getVisibility() == View.VISIBLE && text(main, R.id.tv_user_name).length() > 0);
        // two official messages, eight chats and a praise
        assertEquals("9+", badge.getText().toString());
        assertEquals(me.getNickname(), text(main, R.id.tv_user_name));
        assertEquals("小白", text(main, R.id.tv_my_level));
        assertEquals("1", text(main, R.id.tv_total_hours));
        assertEquals("1", text(main, R.id.tv_like_number));
        assertEquals("0", text(main, R.id.tv_leave_count));
        // the ad image comes from the server in place of the loading placeholder
        ImageView ad = main.findViewById(R.id.ivAdv);
        // The placeholder's width is taken first; a different width on the ad view means the
        // server image has replaced it.
        int placeholder = main.getDrawable(R.drawable.gray_place_loading).getIntrinsicWidth();
        waitFor(() -> ad.getDrawable() != null && ad.getDrawable().getIntrinsicWidth() != placeholder);
    }

    @Test
    public void badgeHiddenAtZeroAndExactUpToNine() throws Exception {
        UserInfoBean me = login(newMobile());
        // Fetching the official list first leaves nothing unread, so the badge reads "0" and is
        // hidden.
        api().getOfficialMsgList(me.getId(), 1).blockingFirst();
        MainActivity main = openMine();
        TextView badge = main.findViewById(R.id.tv_message_count);
        waitFor(() -> text(main, R.id.tv_user_name).length() > 0 && badge.getText().toString().equals("0"));
        assertEquals(View.GONE, badge.getVisibility());
        // Nine chats are exactly the cap, so the badge shows "9", not "9+".
        friendWithMessages(me.getId(), 9);
        // the tab reloads when it comes back
        click(main.findViewById(R.id.rb_home));
        click(main.findViewById(R.id.rb_mine));
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("9", badge.getText().toString());
    }

    @Test
    public void entryPointsOpenTheirScreensAndDialogs() throws Exception {
        login(newMobile());
        MainActivity main = openMine();
        Object[][] screens = {
                {R.id.iv_friend, MyFriendListActivity.class}, {R.id.iv_header, SettingActivity.class},
                {R.id.iv_setting, SettingActivity.class}, {R.id.tv_message, MyMessageActivity.class},
                {R.id.tv_ranking, AllRankListActivity.class}, {R.id.tv_collect_theme, CollectedThemeActivity.class},
                {R.id.tv_practice_theme, PracticeThemeActivity.class}};
        // Each click must start the paired activity; startedIntent consumes the intent and checks
        // its class.
        for (Object[] screen : screens) {
            click(main.findViewById((int) screen[0]));
            startedIntent((Class<?>) screen[1]);
        }
        click(main.findViewById(R.id.tv_notes));
        assertTrue(ShadowDialog.getLatestDialog() instanceof NotesListDialog);
        ShadowDialog.getLatestDialog().dismiss();

        click(main.findViewById(R.id.tv_my_level));
        TitleLevelDialog levels = (TitleLevelDialog) ShadowDialog.getLatestDialog();
        assertTrue(levels.isShowing());
        RecyclerView list = levels.findViewById(R.id.mRecyclerView);
        // The level list loads asynchronously, so the test waits for all six rows.
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        View first = row(list, 0);
        assertEquals("小白", text(first, R.id.tv_name));
        assertEquals("0min", text(first, R.id.tv_practice_time));
        // The first row's top connector line is hidden, since no level comes before it.
        assertEquals(View.GONE, first.findViewById(R.id.view_line_top).getVisibility());
        click(levels.findViewById(R.id.bt_confirm));
        assertFalse(levels.isShowing());
    }

    @Test
    public void abilityTagDialogSavesLevelAndTabReloads() throws Exception {
        login(newMobile());
        MainActivity main = openMine();
        // With no level saved, the label shows only its prefix.
        waitFor(() -> text(main, R.id.tv_ability_tag).equals("能力标签："));
        click(main.findViewById(R.id.tv_ability_tag));
        AbilityTagSelectorDialog dialog = (AbilityTagSelectorDialog) ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(R.id.rb_senior)).setChecked(true);
        click(dialog.findViewById(R.id.bt_confirm));
        waitFor(() -> !dialog.isShowing());
        // Once the dialog closes, the tab reloads and shows the saved level.
        waitFor(() -> text(main, R.id.tv_ability_tag).equals("能力标签：高级"));
        // opened again, it starts on the saved level
        click(main.findViewById(R.id.tv_ability_tag));
        AbilityTagSelectorDialog again = (AbilityTagSelectorDialog) ShadowDialog.getLatestDialog();
        assertTrue(((RadioButton) again.findViewById(R.id.rb_senior)).isChecked());
    }
}
