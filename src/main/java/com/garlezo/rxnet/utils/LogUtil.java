package com.garlezo.rxnet.utils;

import android.util.Log;

/**
 * Log output of the rxnet stack, under one tag.
 */
public class LogUtil {
    private static final String TAG = "rxnet";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void d(Exception e) {
        Log.d(TAG, Log.getStackTraceString(e));
    }
}
