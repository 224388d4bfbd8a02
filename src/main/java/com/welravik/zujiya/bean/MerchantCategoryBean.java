package com.welravik.zujiya.bean;

/**
 * One merchant category (a tab); id -1 is the local "all" entry.
 */
public class MerchantCategoryBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
