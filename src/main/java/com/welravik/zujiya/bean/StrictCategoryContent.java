package com.welravik.zujiya.bean;

import java.util.List;

/**
 * List item of the strict-selection page that holds the merchant categories (built locally).
 */
public class StrictCategoryContent {
    private List<MerchantCategoryBean> merchantCategoryBeans;

    public List<MerchantCategoryBean> getMerchantCategoryBeans() {
        return merchantCategoryBeans;
    }

    public void setMerchantCategoryBeans(List<MerchantCategoryBean> merchantCategoryBeans) {
        this.merchantCategoryBeans = merchantCategoryBeans;
    }
}
