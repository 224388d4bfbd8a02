// Stand-in for com.xuanwu.jiyansdk.utils.JiYanException (JiYan carrier one-tap sign-in SDK, not served by any registry).
package com.xuanwu.jiyansdk.utils;

/**
 * Failure of an SDK call: a code, a short message and a detail text.
 */
public class JiYanException extends Exception {
    private final int code;
    private final String msg;
    private final String detail;

    public JiYanException(int code, String msg, String detail) {
        super(msg);
        this.code = code;
        this.msg = msg;
        this.detail = detail;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getDetail() {
        return detail;
    }
}
