/*
 * Read-only record of one product in a category list: its id, name, per-day amount, images and
 * three pairs of tag values. Every field is returned as stored, with no conversion.
 */
package com.welravik.zujiya.bean;

import java.util.List;

/**
 * One product of a product category list.
 */
public class ProductPhoneBean {
    private int id;
    private String name;
    private String day_amount;
    private List<ImagesDTO> images;
    /**
     * The tagN and tagN_name fields are separate strings with separate getters. Nothing here
     * derives one from the other.
     */
    private String tag1;
    private String tag2;
    private String tag3;
    private String tag1_name;
    private String tag2_name;
    private String tag3_name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDay_amount() {
        return day_amount;
    }

    public List<ImagesDTO> getImages() {
        return images;
    }

    public String getTag1() {
        return tag1;
    }

    public String getTag2() {
        return tag2;
    }

    public String getTag3() {
        return tag3;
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
