/*
 * Loads one page of rental-home order records for the OrderCategoryContract presenter by
 * forwarding the type and page strings to the API and returning its Observable unchanged.
 */
package com.welravik.zujiya.model;

import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.ProductOrderBean;
import com.welravik.zujiya.contract.OrderCategoryContract;
import com.welravik.zujiya.http.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public class OrderCategoryModel implements OrderCategoryContract.Model {
    /**
     * 获取租赁首页订单列表
     *
     * @param type
     * @param page
     * @return
     */
    @Override
    public Observable<BaseObjectBean<List<ProductOrderBean>>> getOrderList(String type, String page) {
        // The third API argument is fixed to an empty string, so callers can vary only type and
        // page.
        return RetrofitClient.getInstance().getApi().getOrderList(type, page, "");
    }
}
