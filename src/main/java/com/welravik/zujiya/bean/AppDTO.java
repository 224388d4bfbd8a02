package com.welravik.zujiya.bean;

/**
 * The merchant (app) of a product detail: logo, name and number rented.
 */
public class AppDTO {
    private String logo;
    private String name;
    private String sales;

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getSales() {
        return sales;
    }
}
