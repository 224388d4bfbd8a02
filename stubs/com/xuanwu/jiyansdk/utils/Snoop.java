// Stand-in for com.xuanwu.jiyansdk.utils.Snoop (JiYan carrier one-tap sign-in SDK, not served by any registry).
package com.xuanwu.jiyansdk.utils;

/**
 * Log hook: when callback is set, the SDK's log lines go to it.
 */
public final class Snoop {
    public static SnoopCallback callback;

    private Snoop() {
    }

    public interface SnoopCallback {
        void i(String tag, String msg);
    }
}
