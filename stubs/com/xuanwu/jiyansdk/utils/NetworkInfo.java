// Stand-in for com.xuanwu.jiyansdk.utils.NetworkInfo (JiYan carrier one-tap sign-in SDK, not served by any registry).
package com.xuanwu.jiyansdk.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Operator of the SIM, from its MCC+MNC code. Without a context the one given at the last call
 * with a context is used.
 */
public final class NetworkInfo {
    private static Context sContext;

    private NetworkInfo() {
    }

    public static OperatorType getOperatorType(Context context) {
        sContext = context.getApplicationContext();
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String code = telephony == null ? null : telephony.getSimOperator();
        if (code == null) {
            return OperatorType.UNKNOWN;
        }
        switch (code) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
                return OperatorType.CMCC;
            case "46001":
            case "46006":
            case "46009":
                return OperatorType.CUCC;
            case "46003":
            case "46005":
            case "46011":
                return OperatorType.CTCC;
            default:
                return OperatorType.UNKNOWN;
        }
    }

    public static OperatorType getOperatorType() {
        return sContext == null ? OperatorType.UNKNOWN : getOperatorType(sContext);
    }
}
