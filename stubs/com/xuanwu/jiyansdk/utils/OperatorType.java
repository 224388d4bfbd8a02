// Stand-in for com.xuanwu.jiyansdk.utils.OperatorType (JiYan carrier one-tap sign-in SDK, not served by any registry).
package com.xuanwu.jiyansdk.utils;

/**
 * Mobile operator of the SIM: China Mobile, China Unicom, China Telecom, or none known.
 */
public enum OperatorType {
    CMCC, CUCC, CTCC, UNKNOWN;

    /** "mobile", "unicom", "telecom" or "unknown". */
    public static String getString(OperatorType type) {
        if (type == CMCC) {
            return "mobile";
        } else if (type == CUCC) {
            return "unicom";
        } else if (type == CTCC) {
            return "telecom";
        }
        return "unknown";
    }
}
