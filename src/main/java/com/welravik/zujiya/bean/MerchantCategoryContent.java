package com.welravik.zujiya.bean;

import java.util.List;

/**
 * List item of the merchant page that holds all categories (built locally).
 */
public class MerchantCategoryContent {
    private List<MerchantCategoryBeanNew> beans;

    public List<MerchantCategoryBeanNew> getBeans() {
        return beans;
    }

    public void setBeans(List<MerchantCategoryBeanNew> beans) {
        this.beans = beans;
    }
}
