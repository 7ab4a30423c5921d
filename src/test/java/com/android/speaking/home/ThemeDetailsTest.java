/*
 * Drives the theme details screen through Robolectric against the test server, with a new
 * signed-in user in each test. open() starts the screen the way a theme row does and waits for its
 * header. The tests then click its views and sheets, and read the server's state back through the
 * same ApiRequest, using serverComments, serverComment and collected, to check that each tap
 * reached it. Each test must set the field me before any helper that reads it. Between two clicks
 * on the same bound view, idle() must run, or the second click is dropped.
 */
package com.android.speaking.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.speaking.AppTestBase;
import com.android.speaking.R;
import com.android.speaking.api.ApiRequest;
import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.NetWorkManager;
import com.android.speaking.bean.CommentBean;
import com.android.speaking.bean.ThemeBean;
import com.android.speaking.bean.ThemeDetailsBean;
import com.android.speaking.bean.UserInfoBean;
import com.android.speaking.room.dialog.InviteFriendDialog;
import com.android.speaking.room.dialog.UserInfoDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Theme details as a signed-in user opens them from a theme row: header, preview, collect, comments, sheets. */
public class ThemeDetailsTest extends AppTestBase {
    /**
     * Shared by the tests and helpers to read the server's side directly, next to what the screen
     * shows.
     */
    private final ApiRequest api = NetWorkManager.getRequest();
    /**
     * The signed-in user of the running test; serverComment and collected read its id, so each
     * test assigns it right after login and before those helpers run.
     */
    private UserInfoBean me;

    /** As a theme row does: ThemeDetailsActivity.start, then the screen it asked for, with its header loaded. */
    private ThemeDetailsActivity open(int themeId) {
        // Goes through the real start method so the intent carries the theme id exactly as the app
        // builds it; the started intent is then taken back from the shadow application.
        ThemeDetailsActivity.start(RuntimeEnvironment.getApplication(), themeId);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // setup() takes the activity through create, start and resume, which sends its requests.
        ThemeDetailsActivity details = Robolectric.buildActivity(ThemeDetailsActivity.class, intent).setup().get();
        TextView words = details.findViewById(R.id.tv_desc1);
        // The header text fills in only once the details reply arrives, so callers get a screen
        // whose theme data is already bound.
        waitFor(() -> words.getText().length() > 0);
        return details;
    }

    @SuppressWarnings("unchecked")
    private static List<CommentBean> shown(ThemeDetailsActivity details) {
        RecyclerView list = details.findViewById(R.id.mRecyclerView);
        // Returns the adapter's live list, so a caller that re-reads it after waitFor sees rows
        // added or removed by later replies.
        return ((BaseQuickAdapter<CommentBean, ?>) list.getAdapter()).getData();
    }

    /** The comment row at a data position (the header is row 0). */
    private static View row(ThemeDetailsActivity details, int position) {
        RecyclerView list = details.findViewById(R.id.mRecyclerView);
        list.measure(0, 0);
        // The list has no parent to size it, so it is measured and laid out by hand with a tall
        // height; otherwise no view holder is bound and findViewHolderForAdapterPosition returns
        // null, failing on itemView.
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position + 1).itemView;
    }

    /** The server's comments on a theme as the given user sees them, newest first. */
    private List<CommentBean> serverComments(int uid, int themeId) {
        List<CommentBean> all = new ArrayList<>();
        // Pages start at 1. Each reply's data is added before the check, so the items on the final
        // page that says "nothing" are kept too; the loop ends only on that reply.
        for (int page = 1; ; page++) {
            ApiResponse<List<CommentBean>> reply = api.getCommentList(uid, themeId, page).blockingFirst();
            all.addAll(reply.getData());
            if (reply.isNothing()) {
                return all;
            }
        }
    }

    private CommentBean serverComment(int themeId, int id) {
        // Reads every page again on each call, so it reflects the latest server state; returns
        // null once the comment no longer exists, which the delete check relies on.
        return serverComments(me.getId(), themeId).stream().filter(c -> c.getId() == id).findFirst().orElse(null);
    }

    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // A plain toast has no view, so its text comes from the shadow; a toast with its own view
        // is searched for its first non-empty text.
        if (toast == null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return firstText(toast.getView());
    }

    private static String firstText(View view) {
        // Depth-first and in child order: an empty TextView is skipped and the search goes on, so
        // a blank title view doesn't hide the message after it.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = firstText(((ViewGroup) view).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        // Null when no TextView under the view has text.
        return null;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void headerShowsTheThemeAndPreviewSwitchesBetweenEnglishAndChinese() {
        me = login(newMobile());
        ThemeDetailsActivity details = open(1);
        // The same details request the screen makes, so the header and preview are checked against
        // the server's own values rather than fixed strings.
        ThemeDetailsBean theme = api.getThemeDetails(me.getId(), 1, null).blockingFirst().getData();
        assertTrue(text(details.getWindow().getDecorView(), R.id.tv_desc1).startsWith("训练单词：" + theme.getTrain_words()));
        assertTrue(text(details.getWindow().getDecorView(), R.id.tv_desc1).endsWith("推荐级别：" + theme.getRecommend_level()));
        assertFalse(details.findViewById(R.id.tv_collect_theme).isSelected());

        // The preview is opened from the intent the click started, so it gets the same theme data
        // the details screen passed on.
        details.findViewById(R.id.tv_preview_content).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PreviewContentActivity preview = Robolectric.buildActivity(PreviewContentActivity.class, intent).setup().get();
        View screen = preview.getWindow().getDecorView();
        assertEquals(theme.getTitle(), text(screen, R.id.tv_title));
        assertEquals(theme.getContent_english(), text(screen, R.id.tv_content).trim());
        // The first switch shows the Chinese text and relabels the button; the second, after
        // idle(), brings back the English text and the first label.
        preview.findViewById(R.id.bt_switch).performClick();
        assertEquals(theme.getContent_chinese(), text(screen, R.id.tv_content).trim());
        assertEquals("文章/讲义", text(screen, R.id.bt_switch));
        idle();
        preview.findViewById(R.id.bt_switch).performClick();
        assertEquals(theme.getContent_english(), text(screen, R.id.tv_content).trim());
        assertEquals("讲义/文章", text(screen, R.id.bt_switch));
    }

    /** Runs ButterKnife's "enable again" post, so that the next bound click is taken. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void collectTogglesTheThemeOnTheServer() {
        me = login(newMobile());
        ThemeDetailsActivity details = open(2);
        // The user is new, so the collect button starts unselected and the server's collect list
        // starts empty.
        View collect = details.findViewById(R.id.tv_collect_theme);
        collect.performClick();
        assertTrue(collect.isSelected());
        assertEquals("已收藏该主题", toast());
        // The button state changes at once, but the server call is asynchronous; waiting until
        // collected() returns theme 2 confirms the request landed before a fresh screen is opened
        // to check that it reads the state back.
        waitFor(() -> collected() == 2);
        assertTrue(open(2).findViewById(R.id.tv_collect_theme).isSelected());

        // Without this, the second click would be swallowed and the uncollect branch never run.
        idle();
        collect.performClick();
        assertFalse(collect.isSelected());
        assertEquals("已取消收藏", toast());
        // Zero here means the user's collect list is empty again.
        waitFor(() -> collected() == 0);
    }

    /** The id of the one theme the user collected, or 0. */
    private int collected() {
        List<ThemeBean> list = api.getThemeList(0, me.getId(), "collect", 1).blockingFirst().getData();
        // Page 1 of the "collect" list for this user: the first item's id when there is one,
        // otherwise 0.
        return list.isEmpty() ? 0 : list.get(0).getId();
    }

    @Test
    public void sendCommentRefusesEmptyTextAndPutsTheNewCommentOnTop() {
        UserInfoBean other = login(newMobile());
        // Another user's comment is posted first, so the list is non-empty and waitFor below has
        // something to wait on before the sheet is opened.
        api.sendComment(other.getId(), "An earlier comment", 3).blockingFirst();
        me = login(newMobile());
        ThemeDetailsActivity details = open(3);
        waitFor(() -> !shown(details).isEmpty());

        details.findViewById(R.id.tv_send_comment).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof SendCommentDialog);
        // Sending with an empty box gives a toast and leaves the sheet showing, so no request is
        // made.
        sheet.findViewById(R.id.tv_send).performClick();
        assertEquals("请输入评论内容", toast());
        assertTrue(sheet.isShowing());

        idle();
        ((EditText) sheet.findViewById(R.id.et_content)).setText("  I like this theme  ");
        sheet.findViewById(R.id.tv_send).performClick();
        waitFor(() -> !sheet.isShowing());
        assertEquals("评论成功", toast());
        // Position 0 proves that the new comment is put on top, in line with the newest-first
        // server order checked next.
        assertEquals("I like this theme", shown(details).get(0).getContent());
        assertEquals("I like this theme", text(row(details, 0), R.id.tv_content));
        assertEquals("I like this theme", serverComments(me.getId(), 3).get(0).getContent());
    }

    @Test
    public void likeTogglesDeleteShowsOnlyOnOwnCommentsAndAvatarOpensProfile() {
        UserInfoBean other = login(newMobile());
        int theirs = api.sendComment(other.getId(), "Their comment", 4).blockingFirst().getData().getId();
        me = login(newMobile());
        // Mine is posted after theirs, so in newest-first order it is row 0 and theirs row 1,
        // which the next asserts check.
        int mine = api.sendComment(me.getId(), "My comment", 4).blockingFirst().getData().getId();
        ThemeDetailsActivity details = open(4);
        waitFor(() -> shown(details).size() >= 2);
        assertEquals(mine, shown(details).get(0).getId());
        assertEquals(theirs, shown(details).get(1).getId());
        // Delete is visible only on a comment by the signed-in user.
        assertEquals(View.VISIBLE, row(details, 0).findViewById(R.id.tv_delete).getVisibility());
        assertEquals(View.GONE, row(details, 1).findViewById(R.id.tv_delete).getVisibility());

        // like their comment, then take the like back
        row(details, 1).findViewById(R.id.tv_like_number).performClick();
        assertEquals("点赞成功", toast());
        // The like count and selected state update on the row at once; the waits that follow check
        // that the server's praise count and flag agree.
        assertEquals("1", text(row(details, 1), R.id.tv_like_number));
        assertTrue(row(details, 1).findViewById(R.id.tv_like_number).isSelected());
        waitFor(() -> serverComment(4, theirs).getPraise_num() == 1);
        assertTrue(serverComment(4, theirs).isIs_praise());
        // A second tap on the same row takes the like back, with its own toast, and drops the
        // count to 0.
        row(details, 1).findViewById(R.id.tv_like_number).performClick();
        assertEquals("取消点赞", toast());
        assertEquals("0", text(row(details, 1), R.id.tv_like_number));
        waitFor(() -> serverComment(4, theirs).getPraise_num() == 0);

        // the author's avatar opens their profile
        row(details, 1).findViewById(R.id.iv_header).performClick();
        Dialog profile = ShadowDialog.getLatestDialog();
        assertTrue(profile instanceof UserInfoDialog);
        // The profile dialog loads the author's data asynchronously, so the wait ends only once it
        // shows the other user's nickname.
        waitFor(() -> other.getNickname().equals(text(profile.getWindow().getDecorView(), R.id.tv_user_name)));
        profile.dismiss();

        // delete one's own comment
        row(details, 0).findViewById(R.id.tv_delete).performClick();
        // Removing row 0 moves their comment to the top; the toast and the server lookup are
        // checked only after that.
        waitFor(() -> shown(details).get(0).getId() == theirs);
        assertEquals("删除成功", toast());
        assertNull(serverComment(4, mine));
    }

    @Test
    public void commentsComeTenAPageUntilNoMoreAndAPullReloadsTheFirstPage() {
        UserInfoBean other = login(newMobile());
        // Eleven comments make one full page of 10 plus more; the total also counts any comments
        // on theme 1 left by other tests, so it is read from the server rather than assumed.
        for (int i = 0; i < 11; i++) {
            api.sendComment(other.getId(), "Comment " + i, 1).blockingFirst();
        }
        me = login(newMobile());
        int total = serverComments(me.getId(), 1).size();
        ThemeDetailsActivity details = open(1);
        waitFor(() -> !shown(details).isEmpty());
        assertEquals(10, shown(details).size());
        // Newest first, so the last of the eleven posted is at the top.
        assertEquals("Comment 10", shown(details).get(0).getContent());

        SmartRefreshLayout refresh = details.findViewById(R.id.mSmartRefreshLayout);
        // autoLoadMore starts a load only while the layout allows one. Each pass waits for new
        // rows, then runs main-looper tasks due in the next second so the layout settles before
        // the next call. The loop stops once no more load can start.
        while (refresh.autoLoadMore()) {
            int before = shown(details).size();
            waitFor(() -> shown(details).size() > before);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
        // the last page said "nothing" more: every comment is shown once
        assertEquals(total, shown(details).size());

        api.sendComment(other.getId(), "A new comment", 1).blockingFirst();
        // A pull reloads page 1, so the new comment is at the top and the list is cut back to 10
        // rows.
        assertTrue(refresh.autoRefresh());
        waitFor(() -> "A new comment".equals(shown(details).get(0).getContent()));
        assertEquals(10, shown(details).size());

        // a next page that fails on the network ends the loading, keeps the rows and says so
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // From here on, requests fail on the network, so the next load-more reply is an error.
        offline();
        int toasts = ShadowToast.shownToastCount();
        assertTrue(refresh.autoLoadMore());
        // The failure is seen as a new toast; the state check then shows that the loading has
        // ended and the 10 rows were kept.
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(RefreshState.None, refresh.getState());
        assertEquals(10, shown(details).size());
    }

    @Test
    public void shareSheetOpensAndOnlyCancelClosesIt() {
        me = login(newMobile());
        ThemeDetailsActivity details = open(2);
        details.findViewById(R.id.iv_share).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof ShareDialog);
        // Tapping the share target leaves the sheet open; only cancel, after idle(), dismisses it.
        share.findViewById(R.id.tv_wechat_share).performClick();
        assertTrue(share.isShowing());
        idle();
        share.findViewById(R.id.btn_cancel).performClick();
        assertFalse(share.isShowing());
    }

    @Test
    public void matchSheetHandsOnToInviteAFriend() {
        me = login(newMobile());
        ThemeDetailsActivity details = open(3);
        details.findViewById(R.id.bt_matching).performClick();
        Dialog choice = ShadowDialog.getLatestDialog();
        assertTrue(choice instanceof MatchThemeDialog);
        idle();
        // Choosing the friend option opens the invite dialog on top and dismisses the choice
        // sheet.
        choice.findViewById(R.id.bt_friend_matching).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof InviteFriendDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(choice.isShowing());
    }
}
