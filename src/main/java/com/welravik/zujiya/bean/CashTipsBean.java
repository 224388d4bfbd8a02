package com.welravik.zujiya.bean;

/**
 * One line of the petty-cash news ticker.
 */
public class CashTipsBean {
    private String content;

    public String getContent() {
        return content;
    }
}
