/*
 * Requests one page of phone products for a category by forwarding to the product-list API.
 */
package com.welravik.zujiya.model;

import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.ProductPhoneBean;
import com.welravik.zujiya.contract.PhoneProductListContract;
import com.welravik.zujiya.http.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public class PhoneProductListModel implements PhoneProductListContract.Model {
    @Override
    public Observable<BaseObjectBean<List<ProductPhoneBean>>> getProductPhoneList(String categoryId, String page) {
        // Category "0" is rewritten to an empty string before the call, so ("0", "1") is sent as
        // ("", "1"); a null categoryId throws NullPointerException here.
        if(categoryId.equals("0")){
            categoryId = "";
        }
        return RetrofitClient.getInstance().getApi().getProductList(categoryId, page);
    }
}
