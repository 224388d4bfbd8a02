package com.welravik.zujiya.bean;

import java.util.List;

/**
 * Page of a merchant's product list.
 */
public class MerchantDetailProductListBean {
    private List<MerchantDetailProductBean> list;

    public List<MerchantDetailProductBean> getList() {
        return list;
    }
}
