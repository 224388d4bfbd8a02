/*
 * Gson fills these fields from the banner answer. id, type and position are Integer, so a missing
 * key stays null. app_id and product_spu_id are int and read 0 when absent.
 */
package com.welravik.zujiya.bean;

/**
 * One banner of the older home pages. type: 1 opens link, 2 a merchant, 3 a product.
 */
public class BannerBean {
    private Integer id;
    private Integer type;
    private Integer position;
    private String picture;
    private String link;
    private int app_id;
    private int product_spu_id;

    public Integer getId() {
        return id;
    }

    public Integer getType() {
        return type;
    }

    public Integer getPosition() {
        return position;
    }

    public String getPicture() {
        return picture;
    }

    public String getLink() {
        return link;
    }

    public int getApp_id() {
        return app_id;
    }

    public int getProduct_spu_id() {
        return product_spu_id;
    }
}
