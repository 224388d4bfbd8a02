/*
 * Two stateless helpers: a connectivity check and a trim that reduces a URL to its scheme and
 * host.
 */
package com.welravik.zujiya.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AppUtil {
    public static boolean isNetworkAvailable(Context context) {
        // A null context, a missing ConnectivityManager, no active network, or any exception all
        // yield false.
        if(context==null)
        {
            return false;
        }
        try
        {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService (Context.CONNECTIVITY_SERVICE);
            if (manager != null)
            {
                NetworkInfo info = manager.getActiveNetworkInfo();
                if (null != info && info.isConnected())
                {
                    if (info.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
            return false;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }

    public static String getBasUrl(String url)
    {
        String head="";
        int index= url.indexOf("://");
        if(index!=-1){
            head = url.substring(0,index+3);
            url = url.substring(index+3);
        }
        index=url.indexOf("/");
        if(index!=-1)
        {
            url=url.substring(0,index+1);
        }
        return head+url;
    }
}
