package com.garlezo.rxnet.bean;

/**
 * Envelope of every NetService answer: {"code", "msg", "data"}. Code 200 means success.
 */
public class ResultData<T> {
    private int code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return code == 200;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
