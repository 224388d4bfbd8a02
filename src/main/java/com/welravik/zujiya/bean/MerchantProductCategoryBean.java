package com.welravik.zujiya.bean;

/**
 * One product category of a merchant (a tab); id 0 is the local "all" entry.
 */
public class MerchantProductCategoryBean {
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
