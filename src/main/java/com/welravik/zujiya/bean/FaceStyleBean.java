package com.welravik.zujiya.bean;

/**
 * Which face-recognition engine to use ("1" or "2").
 */
public class FaceStyleBean {
    private String value;

    public String getValue() {
        return value;
    }
}
