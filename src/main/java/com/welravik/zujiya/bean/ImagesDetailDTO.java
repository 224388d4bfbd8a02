package com.welravik.zujiya.bean;

/**
 * One image of the product detail page.
 */
public class ImagesDetailDTO {
    private String url;

    public String getUrl() {
        return url;
    }
}
