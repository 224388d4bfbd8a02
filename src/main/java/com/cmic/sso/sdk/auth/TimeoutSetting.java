/*
 * Keeps one process-wide timeout value, 5000 by default, that static setters and getters replace
 * and read.
 */
package com.cmic.sso.sdk.auth;

public class TimeoutSetting {
    private static int timeout = 5000;

    public static void setTimeout(int timeout)
    {
        TimeoutSetting.timeout = timeout;
    }

    public static int getTimeout() {
        return timeout;
    }
}
