// Stand-in for com.tencent.mmkv.MMKV (Tencent MMKV key-value store). The served AAR (com.tencent:mmkv)
// keeps its data through a native library built for Android only (libmmkv.so needs Android's
// liblog/bionic), which cannot load on the JVM that runs the tests, so this class does the same job
// with SharedPreferences.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value store that survives restarts. initialize(Context) must run once where the program
 * starts, before defaultMMKV(). Writes are visible to reads at once and reach the disk in the
 * background.
 */
public class MMKV {
    private static final String DEFAULT_ID = "mmkv.default";
    private static Context sContext;
    private static MMKV sDefault;

    private final SharedPreferences mPreferences;

    private MMKV(SharedPreferences preferences) {
        mPreferences = preferences;
    }

    public static void initialize(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sDefault = null;
    }

    public static synchronized MMKV defaultMMKV() {
        if (sContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        if (sDefault == null) {
            sDefault = new MMKV(sContext.getSharedPreferences(DEFAULT_ID, Context.MODE_PRIVATE));
        }
        return sDefault;
    }

    public boolean encode(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
        return true;
    }

    public MMKV putString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
        return this;
    }

    public MMKV putInt(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
        return this;
    }

    public MMKV putBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
        return this;
    }

    public String getString(String key, String defaultValue) {
        return mPreferences.getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return mPreferences.getInt(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return mPreferences.getBoolean(key, defaultValue);
    }
}
