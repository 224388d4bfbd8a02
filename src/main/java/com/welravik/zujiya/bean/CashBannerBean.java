package com.welravik.zujiya.bean;

/**
 * One banner of the petty-cash page.
 */
public class CashBannerBean {
    private String picture;

    public String getPicture() {
        return picture;
    }
}
