package com.welravik.zujiya.utill;

import android.util.Log;

/**
 * Debug log shortcut with the fixed tag "LogUtil".
 */
public class LogUtil {
    private static final String TAG = "LogUtil";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
