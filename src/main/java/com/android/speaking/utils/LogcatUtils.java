/*
 * Forwards single-argument debug calls to the tagged overload with the tag "debug".
 */
package com.android.speaking.utils;

public class LogcatUtils {

    private static final int LOG_MAXLENGTH = 2000;

    public static void d(String json) {
        d("debug", json);
    }

    public static void d(String tag, String json) {
    }
}
