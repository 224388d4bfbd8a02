/*
 * Pages through H5 merchants by offset, length and category, and reports merchant clicks by id.
 */
package com.welravik.zujiya.model;

import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.H5MerchantData;
import com.welravik.zujiya.contract.MerchantNewContract;
import com.welravik.zujiya.http.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

public class MerchantNewModel implements MerchantNewContract.Model {

    @Override
    public Observable<BaseObjectBean<H5MerchantData>> getMerchantNew(int offset,int len,int category) {
        // All three ints go through unchanged, so any paging arithmetic happens in the caller.
        return RetrofitClient.getInstance().getApi().getH5MerchantList(offset,len,category);
    }

    @Override
    public Observable<BaseObjectBean<Object>> merchantClick(int id) {
        return RetrofitClient.getInstance().getApi().merchantClick(id);
    }
}
