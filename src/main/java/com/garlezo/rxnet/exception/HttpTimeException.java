/*
 * Unchecked exception whose message is either passed in directly or chosen from a numeric code.
 */
package com.garlezo.rxnet.exception;

public class HttpTimeException extends RuntimeException {

    public static final int NO_DATA = 2;

    public HttpTimeException(int code) {
        this(getApiExceptionMessage(code));
    }

    public HttpTimeException(String detailMessage) {
        super(detailMessage);
    }

    private static String getApiExceptionMessage(int code) {
        String message;
        switch (code) {
            case NO_DATA:
                message = "无数据";
                break;
            // Any code other than NO_DATA, including 0 or a negative number, falls back to the
            // generic message.
            default:
                message = "error";
        }
        return message;
    }
}
