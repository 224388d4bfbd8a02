/*
 * Static helpers for a network connectivity check and for cutting a URL down to its scheme and
 * host.
 */
package com.garlezo.rxnet.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AppUtil {
    /**
     * Returns false instead of throwing when the context or service is null, no network is active,
     * or any exception occurs; returning true needs both isConnected and a CONNECTED state.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        } else {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if(connectivityManager != null) {
                    NetworkInfo netWorkInfo = connectivityManager.getActiveNetworkInfo();
                    if(netWorkInfo != null && netWorkInfo.isConnected() && netWorkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }

                return false;
            } catch (Exception exception) {
                exception.printStackTrace();
                return false;
            }
        }
    }

    /**
     * 获取域名
     */
    public static String getBasUrl(String url) {
        String head = "";
        int index = url.indexOf("://");
        if (index != -1) {
            head = url.substring(0, index + 3);
            url = url.substring(index + 3);
        }

        index = url.indexOf("/");
        if (index != -1) {
            url = url.substring(0, index + 1);
        }
        return head + url;
    }
}
