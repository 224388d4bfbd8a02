/*
 * Loads a cash product's detail by product id and reports a click on a product. Both calls go
 * through the shared Retrofit API as Observables.
 */
package com.welravik.zujiya.model;

import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.CashMerchantBean;
import com.welravik.zujiya.bean.CashProClickResponse;
import com.welravik.zujiya.contract.CashMerchantContract;
import com.welravik.zujiya.http.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

public class CashMerchantModel implements CashMerchantContract.Model {

    @Override
    public Observable<BaseObjectBean<CashMerchantBean>> getCashMerchant(int productId) {
        // The productId goes to getCashProductDetailBean; cashProductClick takes its own id
        // argument.
        return RetrofitClient.getInstance().getApi().getCashProductDetailBean(productId);
    }

    @Override
    public Observable<BaseObjectBean<CashProClickResponse>> cashProductClick(int id) {
        return RetrofitClient.getInstance().getApi().cashProductClick(id);
    }

}
