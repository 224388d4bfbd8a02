package com.welravik.zujiya.bean;

/**
 * One banner of the home page. type: 1, 6 and 7 open link, 2 a merchant, 3 a product,
 * 4 all merchants, 5 petty cash.
 */
public class HomeBannerBean {
    private int id;
    private int type;
    private String picture;
    private String link;
    private int app_id;
    private int product_spu_id;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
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
