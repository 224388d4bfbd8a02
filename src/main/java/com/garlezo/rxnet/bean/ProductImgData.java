package com.garlezo.rxnet.bean;

/**
 * One device of a product type: its name and image path.
 */
public class ProductImgData {
    private String name;
    private String path;

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
