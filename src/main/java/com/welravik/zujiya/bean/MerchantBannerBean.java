/*
 * Read-only banner with an Integer type that can be null, unlike the int type of
 * MerchantBannerBBean; it carries no app_id or product_spu_id.
 */
package com.welravik.zujiya.bean;

/**
 * Banner of the merchant page.
 */
public class MerchantBannerBean {
    private int id;
    /**
     * Unboxing a null type into an int, for example in a switch, throws a NullPointerException.
     */
    private Integer type;
    private String picture;
    private String link;

    public int getId() {
        return id;
    }

    public Integer getType() {
        return type;
    }

    public String getPicture() {
        return picture;
    }

    public String getLink() {
        return link;
    }
}
