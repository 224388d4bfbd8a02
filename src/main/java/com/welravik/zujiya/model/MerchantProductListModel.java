/*
 * Loads a page of one merchant's products in one category. The offset, len, merchant_id and
 * category_id go unchanged to getMerchantDetailCategory, and its Observable is returned. No state
 * is kept between pages.
 */
package com.welravik.zujiya.model;

import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.MerchantDetailProductListBean;
import com.welravik.zujiya.contract.MerchantProductListContract;
import com.welravik.zujiya.http.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

public class MerchantProductListModel implements MerchantProductListContract.Model {
    @Override
    public Observable<BaseObjectBean<MerchantDetailProductListBean>> getMerchantProductList(int offset, int len, int merchant_id, int category_id) {
        return RetrofitClient.getInstance().getApi().getMerchantDetailCategory(offset,len, merchant_id,category_id);
    }
}
