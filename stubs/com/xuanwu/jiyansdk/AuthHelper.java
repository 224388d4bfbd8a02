// Stand-in for com.xuanwu.jiyansdk.AuthHelper (JiYan carrier one-tap sign-in SDK, not served by any registry).
package com.xuanwu.jiyansdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.xuanwu.jiyansdk.ui.LoginActivityCallback;
import com.xuanwu.jiyansdk.utils.CompletionCallback;
import com.xuanwu.jiyansdk.utils.JiYanException;
import com.xuanwu.jiyansdk.utils.NetworkInfo;
import com.xuanwu.jiyansdk.utils.OperatorType;
import com.xuanwu.jiyansdk.utils.Snoop;

import java.util.UUID;

/**
 * Carrier one-tap sign-in. There is no carrier gateway here, so the device's SIM stands for it:
 * pre-login succeeds when the SIM belongs to a known operator (it fails, as on a device without
 * SIM, otherwise), keeping the masked own number (or "本机号码" when the device does not tell it)
 * and, for China Telecom, an auth code. The sign-in screen is JiYanLoginActivity; its one-tap
 * button hands a fresh token, which carries the own number when known, to the callback. Callbacks
 * come on the main thread.
 */
public final class AuthHelper {
    static final int ERROR_NOT_INITIALISED = 80001;
    static final int ERROR_NO_OPERATOR = 80002;
    static final int ERROR_NO_PRELOGIN = 80003;

    private static Context sContext;
    private static boolean sDebug;
    static String sMaskedNumber;
    private static String sNumber;
    static LoginActivityCallback sLoginCallback;

    private AuthHelper() {
    }

    public static void setDebugMode(boolean debug) {
        sDebug = debug;
    }

    public static void initJiYanSDK(Context context, int timeout, CompletionCallback callback) {
        sContext = context.getApplicationContext();
        log("init, timeout " + timeout + "s");
        post(() -> callback.handler("success", null));
    }

    public static void initJiYanSDK(String cmAppId, String cuAppId, String ctAppId, Context context, int timeout,
                                    CompletionCallback callback) {
        initJiYanSDK(context, timeout, callback);
    }

    public static void preLogin(final CompletionCallback callback) {
        if (sContext == null) {
            post(() -> callback.handler(null, new JiYanException(ERROR_NOT_INITIALISED, "SDK未初始化",
                    "initJiYanSDK was not called")));
            return;
        }
        OperatorType operator = NetworkInfo.getOperatorType(sContext);
        log("preLogin, operator " + OperatorType.getString(operator));
        if (operator == OperatorType.UNKNOWN) {
            sMaskedNumber = null;
            post(() -> callback.handler(null, new JiYanException(ERROR_NO_OPERATOR, "未检测到运营商网络",
                    "no SIM of a known operator")));
            return;
        }
        sNumber = ownNumber();
        sMaskedNumber = sNumber == null ? "本机号码" : sNumber.substring(0, 3) + "****" + sNumber.substring(7);
        GlobalAuthInfo.sAuthCode = operator == OperatorType.CTCC ? newId() : null;
        final String number = sMaskedNumber;
        post(() -> callback.handler(number, null));
    }

    /**
     * Opens the sign-in screen over the activity. Without a successful pre-login the callback
     * gets aExceptionOccurred instead.
     */
    public static void startLoginActivity(Activity activity, Object extra, final LoginActivityCallback callback) {
        if (sMaskedNumber == null) {
            post(() -> callback.aExceptionOccurred(new JiYanException(ERROR_NO_PRELOGIN, "未预取号",
                    "preLogin has not succeeded")));
            return;
        }
        sLoginCallback = callback;
        activity.startActivity(new Intent(activity, JiYanLoginActivity.class));
    }

    public static void closeLoginActivity() {
        JiYanLoginActivity.finishShown();
    }

    /** A one-time token for the app's server, made when the one-tap button is pressed. */
    static String newToken() {
        log("token issued");
        return (sNumber == null ? "" : sNumber) + newId();
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String ownNumber() {
        String number = null;
        try {
            TelephonyManager telephony = (TelephonyManager) sContext.getSystemService(Context.TELEPHONY_SERVICE);
            number = telephony == null ? null : telephony.getLine1Number();
        } catch (SecurityException e) {
            // Without the phone permission the device keeps its number to itself.
        }
        if (number != null) {
            number = number.replaceAll("[^0-9]", "");
            if (number.length() > 11) {
                number = number.substring(number.length() - 11);
            }
        }
        return number == null || number.length() < 11 ? null : number;
    }

    private static void log(String msg) {
        if (Snoop.callback != null) {
            Snoop.callback.i("JiYan", msg);
        }
        if (sDebug) {
            android.util.Log.i("JiYan", msg);
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
