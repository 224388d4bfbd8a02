/*
 * Fetches the list of product services for ProductServiceContract with no arguments, returning the
 * API's Observable of ProductServiceBean entries without filtering or caching.
 */
package com.welravik.zujiya.model;

import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.ProductServiceBean;
import com.welravik.zujiya.contract.ProductServiceContract;
import com.welravik.zujiya.http.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public class ProductServiceModel implements ProductServiceContract.Model {

    @Override
    public Observable<BaseObjectBean<List<ProductServiceBean>>> getProductService() {
        return RetrofitClient.getInstance().getApi().getServiceList();
    }
}
