/*
 * Holds a single status value. It is boxed, so getStatus can return null.
 */
package com.welravik.zujiya.bean;

/**
 * Version state answer.
 */
public class VersionStateBean {
    private Integer status;

    public Integer getStatus() {
        return status;
    }
}
