/*
 * Loads what a merchant detail screen needs: the merchant's detail by id, the general phone
 * category list and that merchant's own product categories.
 */
package com.welravik.zujiya.model;

import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.MerchantDetailBean;
import com.welravik.zujiya.bean.MerchantProductCategoryBean;
import com.welravik.zujiya.bean.PhoneCategoryBean;
import com.welravik.zujiya.contract.MerchantDetailContract;
import com.welravik.zujiya.http.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public class MerchantDetailModel implements MerchantDetailContract.Model {
    @Override
    public Observable<BaseObjectBean<MerchantDetailBean>> getMerchantDetail(int id) {
        return RetrofitClient.getInstance().getApi().getMerchantDetail(id);
    }

    @Override
    public Observable<BaseObjectBean<List<PhoneCategoryBean>>> getPhoneCategory() {
        // This category list is not filtered by merchant; it is the same getProductCategory call
        // that the home models make.
        return RetrofitClient.getInstance().getApi().getProductCategory();
    }

    @Override
    public Observable<BaseObjectBean<List<MerchantProductCategoryBean>>> getMerchantProductCategory(int merchant_id) {
        // The merchant_id chooses whose product categories come back.
        return RetrofitClient.getInstance().getApi().getMerchantProductCategory(merchant_id);
    }
}
