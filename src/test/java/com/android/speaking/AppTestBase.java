package com.android.speaking;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.NetWorkManager;
import com.android.speaking.bean.UserInfoBean;
import com.android.speaking.utils.AppUtils;
import com.blankj.utilcode.util.SPUtils;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * Starts the stand-in server once on free loopback ports and points the app at it by the two system
 * properties, before the first Application (and so NetWorkManager and SocketService) is made.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StubServer server;
    private static int mobiles;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = StubServer.start(0, 0);
            System.setProperty("speaking.host_url", server.httpUrl());
            System.setProperty("speaking.socket_url", server.socketUrl());
        }
    }

    /** Blankj's SPUtils keeps its preferences across Robolectric's per-test applications: each test starts as a new install. */
    @Before
    public void newInstall() {
        SPUtils.getInstance("BuildingMaterials").clear();
    }

    /** Runs what a test left posted: ButterKnife enables clicks again with a post. */
    @After
    public void flushMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the paused main looper until cond holds: replies arrive on RxJava's io threads. */
    protected static void waitFor(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Points the app's client at a closed loopback port, as when the phone is offline; the next test's application is online again. */
    protected static void offline() {
        String url = System.getProperty("speaking.host_url");
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("speaking.host_url", "http://127.0.0.1:" + closed.getLocalPort() + "/index.php/");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        NetWorkManager.getInstance().init();
        System.setProperty("speaking.host_url", url);
    }

    /** A mobile number that AppUtils.isMobile accepts and no other test has used. */
    protected static String newMobile() {
        return String.format("138%08d", ++mobiles);
    }

    /** Registers a user by phone code through the app's own client, as AuthCodeActivity does, and logs in. */
    protected static UserInfoBean login(String mobile) {
        NetWorkManager.getRequest().getCode(mobile).blockingFirst();
        ApiResponse<UserInfoBean> reply = NetWorkManager.getRequest().bindMobile(mobile, server.lastCode(mobile)).blockingFirst();
        AppUtils.setLogin(true, reply.getData());
        return reply.getData();
    }
}
