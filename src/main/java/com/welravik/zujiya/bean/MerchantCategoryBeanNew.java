package com.welravik.zujiya.bean;

/**
 * One merchant category of the new merchant page.
 */
public class MerchantCategoryBeanNew {
    private int id;
    private String name;
    private String intro;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIntro() {
        return intro;
    }
}
