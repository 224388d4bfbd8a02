/*
 * Groups the four parts of a product detail. Each part is a separate object returned as is and may
 * be null if it was never set.
 */
package com.welravik.zujiya.bean;

import java.util.List;

/**
 * Product detail: merchant, product, SKUs and the selectable specs.
 */
public class ProductPhoneDetailBean {
    private AppDTO app;
    private ProductDTO product;
    /**
     * One entry per SKU. A selection of spec values is matched against these entries through
     * SkuDTO's isXMatch methods.
     */
    private List<SkuDTO> sku;
    private SpecDTO spec;

    public AppDTO getApp() {
        return app;
    }

    public ProductDTO getProduct() {
        return product;
    }

    public List<SkuDTO> getSku() {
        return sku;
    }

    public SpecDTO getSpec() {
        return spec;
    }
}
