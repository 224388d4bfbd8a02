/*
 * Read-only product, paged by MerchantDetailProductListBean, with its id as an int, its day price
 * as text and pictures as package-level ImagesDTO items.
 */
package com.welravik.zujiya.bean;

import java.util.List;

/**
 * One product of a merchant's product list.
 */
public class MerchantDetailProductBean {
    /**
     * A primitive int, so a missing id reads 0.
     */
    private int id;
    private String name;
    private String day_amount;
    private List<ImagesDTO> images;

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
}
