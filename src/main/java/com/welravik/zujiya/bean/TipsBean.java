package com.welravik.zujiya.bean;

/**
 * One scrolling tip of the home page.
 */
public class TipsBean {
    private String content;

    public String getContent() {
        return content;
    }
}
