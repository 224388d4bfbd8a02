package com.welravik.zujiya.bean;

/**
 * Envelope of every ApiService answer: {"code", "message", "data"}. Code 200 means success;
 * data may be an object, a list or ignored.
 */
public class BaseObjectBean<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
