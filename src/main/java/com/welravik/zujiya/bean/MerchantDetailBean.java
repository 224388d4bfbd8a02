/*
 * Read-only header holding the name, logo, sales text and remark; with no id and no setters, it is
 * filled only from the parsed response.
 */
package com.welravik.zujiya.bean;

/**
 * Merchant detail header.
 */
public class MerchantDetailBean {
    private String name;
    private String logo;
    private String sales;
    private String remark;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getSales() {
        return sales;
    }

    public String getRemark() {
        return remark;
    }
}
