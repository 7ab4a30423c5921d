/*
 * Two-tab shell: a ViewPager holding HomeFragment and MineFragment, kept in step with a RadioGroup
 * in both directions. A receiver for GO_TO_HOME_ACTION is registered in onCreate and unregistered
 * in onDestroy. It selects the home tab and stops SocketService. onResume starts the service again
 * each time AppUtils reports a login. No presenter is used, so createPresenter returns null.
 */
package com.android.speaking.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.android.speaking.R;
import com.android.speaking.base.BaseActivity;
import com.android.speaking.base.BasePresenter;
import com.android.speaking.base.ViewPagerAdapter;
import com.android.speaking.constant.AppConstant;
import com.android.speaking.home.HomeFragment;
import com.android.speaking.mine.MineFragment;
import com.android.speaking.socket.SocketService;
import com.android.speaking.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页：首页、我的两个标签
 * <p>
 * Switches to the home tab on the "go_to_home_action" broadcast (logout, expired session) and
 * starts the socket service while a user is logged in. The broadcast also stops the service, so that
 * the next login's onResume starts one that binds the new user.
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    private final BroadcastReceiver mGoHomeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Checking the radio button fires onCheckedChanged, which moves the pager to page 0.
            radioGroup.check(R.id.rb_home);
            stopService(new Intent(MainActivity.this, SocketService.class));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideBaseToolBar();

        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new HomeFragment()); // 首页
        fragmentList.add(new MineFragment()); // 我的
        // The page order here (0 home, 1 mine) must match the index mapping in onPageSelected and
        // onCheckedChanged.
        mViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentList));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pager to radio sync. Checking the button that is already checked fires no
                // change, so this does not loop back into setCurrentItem.
                radioGroup.check(position == 0 ? R.id.rb_home : R.id.rb_mine);
            }
        });
        radioGroup.setOnCheckedChangeListener(this);
        // Set after the listener is attached, so the pager is also placed on page 0 at start.
        radioGroup.check(R.id.rb_home);

        IntentFilter filter = new IntentFilter(AppConstant.GO_TO_HOME_ACTION);
        // Android 13 added the export-flag argument. NOT_EXPORTED keeps other apps from delivering
        // this action.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(mGoHomeReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mGoHomeReceiver, filter);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 登录后启动长连接服务
        if (AppUtils.isLogin()) {
            // startService on a running service only delivers another start command, so calling it
            // on every resume still leaves one instance.
            startService(new Intent(this, SocketService.class));
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id other than rb_mine, including -1 from a cleared group, maps to page 0.
        mViewPager.setCurrentItem(checkedId == R.id.rb_mine ? 1 : 0);
    }

    @Override
    protected void onDestroy() {
        // Matches the registration in onCreate; a receiver left registered keeps the destroyed
        // activity reachable.
        unregisterReceiver(mGoHomeReceiver);
        super.onDestroy();
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter, so the base class gets null here.
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_main;
    }
}
