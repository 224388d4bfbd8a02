/*
 * Forwards error and info messages to android.util.Log; the one-argument forms reuse the fixed
 * tag, and String.valueOf turns a null message into the text "null".
 */
package com.welravik.zujiya.util;

import android.util.Log;

/**
 * Log shortcuts; calls without a tag use "LogUtil".
 */
public class LogUtil {
    private static final String TAG = "LogUtil";

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
