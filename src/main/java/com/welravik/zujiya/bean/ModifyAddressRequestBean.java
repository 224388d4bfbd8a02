/*
 * Write-only request body with setters and no getters; Gson writes defaultX out under the JSON
 * name default, and the other fields use their own names.
 */
package com.welravik.zujiya.bean;

import com.google.gson.annotations.SerializedName;

/**
 * JSON body of the address update. The flag "default" is a Java keyword, hence defaultX.
 */
public class ModifyAddressRequestBean {
    private int id;
    private String name;
    private String mobile;
    private String district;
    private String address;
    /**
     * defaultX is a primitive int, so if setDefaultX is never called the body carries 0.
     */
    @SerializedName("default")
    private int defaultX;

    public void setId(int id) {
        this.id = id;
    }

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
