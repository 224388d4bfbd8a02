// Stand-in for com.xuanwu.jiyansdk.GlobalAuthInfo (JiYan carrier one-tap sign-in SDK, not served by any registry).
package com.xuanwu.jiyansdk;

/**
 * Data of the last pre-login that the app sends on with the token.
 */
public final class GlobalAuthInfo {
    static String sAuthCode;

    private GlobalAuthInfo() {
    }

    /** China Telecom's auth code of the last pre-login; null for the other operators. */
    public static String getAuthCode() {
        return sAuthCode;
    }
}
