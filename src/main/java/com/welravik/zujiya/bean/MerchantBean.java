/*
 * Read-only merchant card: sales is kept as text, and its tags are three fixed fields, unlike the
 * tag list of MerchantBeanNew.
 */
package com.welravik.zujiya.bean;

/**
 * One merchant of a merchant list.
 */
public class MerchantBean {
    /**
     * A primitive int, so it reads 0 when the response omits it.
     */
    private int id;
    private String name;
    private String logo;
    private String sales;
    private String tag1_name;
    private String tag2_name;
    private String tag3_name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getSales() {
        return sales;
    }

    public String getTag1_name() {
        return tag1_name;
    }

    public String getTag2_name() {
        return tag2_name;
    }

    public String getTag3_name() {
        return tag3_name;
    }
}
