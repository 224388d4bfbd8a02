/*
 * Reads and writes booleans, strings and ints in the private "sp_config" file; each write goes
 * through apply(), which updates memory at once and saves to disk in the background.
 */
package com.welravik.zujiya.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value settings kept in one SharedPreferences file. Missing keys read as false, "" or 0.
 */
public class SPUtils {
    private static final String FILE_NAME = "sp_config";

    /**
     * Looked up by name on every call; the same name gives the same preferences, so a put is seen
     * by the next get.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key) {
        return sp(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }
}
