package com.android.speaking.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程Handler工具类。All calls share one Handler, so removeCallbacksAndMessages() drops every
 * pending runnable posted through this class, whoever posted it.
 */
public class UiThreadUtils {

    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            sHandler.post(runnable);
        }
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        sHandler.postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        sHandler.removeCallbacks(runnable);
    }

    public static void removeCallbacksAndMessages() {
        sHandler.removeCallbacksAndMessages(null);
    }
}
