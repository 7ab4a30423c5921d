package com.android.speaking.mine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.android.speaking.AppTestBase;
import com.android.speaking.R;
import com.android.speaking.main.MainActivity;
import com.android.speaking.utils.AppUtils;
import com.blankj.utilcode.util.ToastUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ProbeTest extends AppTestBase {
    @Test
    public void probe() {
        AppUtils.setFirstLaunch(false);
        AppUtils.setShowGuide(false);
        AppUtils.setAcceptAgreement(true);
        login(newMobile());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_mine).performClick();
        TextView name = main.findViewById(R.id.tv_user_name);
        waitFor(() -> name.getText().length() > 0);
        System.out.println("NAME " + name.getText() + " " + ((TextView) main.findViewById(R.id.tv_ability_tag)).getText()
            + " badge " + ((TextView) main.findViewById(R.id.tv_message_count)).getText() + " vis " + main.findViewById(R.id.tv_message_count).getVisibility());
        ToastUtils.showShort("hello");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast() + " " + ShadowToast.shownToastCount());
    }
}
