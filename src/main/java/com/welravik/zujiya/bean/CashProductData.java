package com.welravik.zujiya.bean;

import java.util.List;

/**
 * One page of petty-cash products.
 */
public class CashProductData {
    private List<CashProductBean> list;

    public List<CashProductBean> getList() {
        return list;
    }
}
