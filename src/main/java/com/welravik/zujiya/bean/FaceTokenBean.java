package com.welravik.zujiya.bean;

/**
 * Token that starts a liveness detection.
 */
public class FaceTokenBean {
    private String token;

    public String getToken() {
        return token;
    }
}
