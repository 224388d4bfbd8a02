package com.welravik.zujiya.bean;

/**
 * Settings of the mine page.
 */
public class MineSetBean {
    private int status;

    public int getStatus() {
        return status;
    }
}
