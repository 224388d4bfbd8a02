package com.welravik.zujiya.bean;

import java.util.List;

/**
 * One page of H5 merchants.
 */
public class H5MerchantData {
    private List<MerchantBeanNew> list;

    public List<MerchantBeanNew> getList() {
        return list;
    }
}
