package com.garlezo.rxnet.utils;

import android.content.Context;

/**
 * Connectivity check used by BaseNetCallBack to tell "no network" from a server error.
 */
public class NetWorkUtils {

    public static boolean isNetworkConnected(Context context) {
        return AppUtil.isNetworkAvailable(context);
    }
}
