/*
 * Loads the product order list for one view type through the shared Retrofit API.
 */
package com.welravik.zujiya.model;

import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.ProductOrderBean;
import com.welravik.zujiya.contract.HonourAgreementCategoryContract;
import com.welravik.zujiya.http.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public class HonourAgreementCategoryModel implements HonourAgreementCategoryContract.Model {

    @Override
    public Observable<BaseObjectBean<List<ProductOrderBean>>> getOrderList(String viewType) {
        // The viewType goes in the middle argument, while the first and last arguments are fixed
        // to an empty string and "1" on every call.
        return RetrofitClient.getInstance().getApi().getOrderList("",viewType,"1");
    }
}
