/*
 * Fetches the merchant list for a type string. The type goes straight to getMerchantList, and the
 * Observable of MerchantBean entries is returned.
 */
package com.welravik.zujiya.model;

import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.MerchantBean;
import com.welravik.zujiya.contract.MerchantContract;
import com.welravik.zujiya.http.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public class MerchantModel implements MerchantContract.Model {

    @Override
    public Observable<BaseObjectBean<List<MerchantBean>>> getMerchant(String type) {
        return RetrofitClient.getInstance().getApi().getMerchantList(type);
    }
}
