/*
 * Holds one url string and is shared by the image lists of several beans, such as ProductDTO and
 * OrderDetailBean.
 */
package com.welravik.zujiya.bean;

/**
 * One product image.
 */
public class ImagesDTO {
    private String url;

    public String getUrl() {
        return url;
    }
}
