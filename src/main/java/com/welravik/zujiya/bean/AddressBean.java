/*
 * A write-only request body: callers fill it through the setters, and Gson writes the fields under
 * their own names. Renaming a field changes its JSON key unless it has SerializedName.
 */
package com.welravik.zujiya.bean;

import com.google.gson.annotations.SerializedName;

/**
 * New consignee address sent by saveAddress. defaultX is sent as "default" (1 = default address).
 */
public class AddressBean {
    private String name;
    private String mobile;
    private String district;
    private String address;
    /**
     * default is a Java keyword, so the field has another name and the annotation restores the
     * key.
     */
    @SerializedName("default")
    private int defaultX;

    public void setName(String name) {
        this.name = name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDefaultX(int defaultX) {
        this.defaultX = defaultX;
    }
}
