/*
 * Listed by H5MerchantData; it differs from MerchantBean by having a link and a tag list of any
 * length instead of three fixed tag fields.
 */
package com.welravik.zujiya.bean;

import java.util.List;

/**
 * One merchant of the H5 merchant list.
 */
public class MerchantBeanNew {
    private int id;
    private String name;
    private String logo;
    private String link;
    private String sales;
    /**
     * It may be null or hold any number of tags; callers must not assume there are three.
     */
    private List<String> tag;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getLink() {
        return link;
    }

    public String getSales() {
        return sales;
    }

    public List<String> getTag() {
        return tag;
    }
}
