package com.garlezo.rxnet.bean;

import java.util.List;

/**
 * One product type of a merchant, with its banner image and its devices.
 */
public class ProductTypeData {
    private String typeName;
    private String classImgPath;
    private List<ProductImgData> productImgList;

    public String getTypeName() {
        return typeName;
    }

    public String getClassImgPath() {
        return classImgPath;
    }

    public List<ProductImgData> getProductImgList() {
        return productImgList;
    }
}
