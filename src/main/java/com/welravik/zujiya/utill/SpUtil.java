/*
 * Reads and writes one string at a time in a private preferences file named by the caller; a
 * missing key reads as defValue, and writes are applied in the background.
 */
package com.welravik.zujiya.utill;

import android.content.Context;

/**
 * String values kept in a named SharedPreferences file.
 */
public class SpUtil {

    public static String getString(Context context, String fileName, String key, String defValue) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void putString(Context context, String fileName, String key, String value) {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
