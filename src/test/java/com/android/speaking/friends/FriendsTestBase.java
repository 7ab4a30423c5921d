package com.android.speaking.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.speaking.AppTestBase;
import com.android.speaking.api.ApiRequest;
import com.android.speaking.api.NetWorkManager;
import com.android.speaking.bean.FriendApplyItemBean;
import com.android.speaking.bean.UserInfoBean;

import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Shared steps of the friends tests: two users on the stand-in server and the app's lists. */
abstract class FriendsTestBase extends AppTestBase {

    static ApiRequest api() {
        return NetWorkManager.getRequest();
    }

    /** Registers n fresh users; the app is logged in as the first of them, the others are other phones. */
    static UserInfoBean[] users(int n) {
        UserInfoBean[] u = new UserInfoBean[n];
        for (int i = n - 1; i >= 0; i--) {
            u[i] = login(newMobile());
        }
        return u;
    }

    /** from asks to, to agrees: both through the HTTP calls each user's app would make. */
    static void befriend(UserInfoBean to, UserInfoBean from) {
        api().applyFriend(to.getId(), from.getId()).blockingFirst();
        FriendApplyItemBean apply = api().getFriendApplyList(to.getId(), 1).blockingFirst().getData().get(0);
        assertEquals(true, api().processFriendApply(to.getId(), apply.getId(), 1).blockingFirst().isSuccess());
    }

    /** The activity the app asked to start last, checked and built. */
    static <T extends Activity> T next(Class<T> cls) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Waits until the list holds n rows (adapter positions, header included). */
    static void waitRows(RecyclerView list, int n) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == n);
    }

    /** Waits for a toast with this text; Blankj's ToastUtils shows its text in a view of its own. */
    static void waitToast(String text) {
        waitToast(text::equals);
    }

    static void waitToast(Predicate<String> text) {
        waitFor(() -> {
            Toast toast = ShadowToast.getLatestToast();
            return toast != null && toast.getView() != null
                    && text.test(String.valueOf(((TextView) toast.getView().findViewById(android.R.id.message)).getText()));
        });
    }

    /** Waits for the message a request sent offline fails with. */
    static void waitOfflineToast() {
        waitToast(text -> text.startsWith("Failed to connect"));
    }

    /** A view of the row at an adapter position, laid out. */
    static View row(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView.findViewById(id);
    }
}
