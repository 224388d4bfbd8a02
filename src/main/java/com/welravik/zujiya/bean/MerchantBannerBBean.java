package com.welravik.zujiya.bean;

/**
 * Second banner of the merchant page. type: 1 and 6/7 open link, 2 merchant (app_id), 3 product (product_spu_id).
 */
public class MerchantBannerBBean {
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
