// Stand-in for cn.jpush.android.api.JPushInterface (JPush SDK, not served by any registry).
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

/**
 * Push SDK entry. There is no push service to register with here, so init only logs, as the SDK
 * does in debug mode, and no message ever arrives.
 */
public final class JPushInterface {
    private static boolean sDebug;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        sDebug = debug;
    }

    public static void init(Context context) {
        if (sDebug) {
            Log.d("JPushInterface", "init: no push service on this device");
        }
    }
}
