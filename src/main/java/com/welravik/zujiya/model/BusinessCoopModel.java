/*
 * Submits a business cooperation request. The name, phone and message strings go unchanged to the
 * API, and the Observable of the CoopResponseBean reply is returned.
 */
package com.welravik.zujiya.model;

import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.CoopResponseBean;
import com.welravik.zujiya.contract.BusinessCoopContract;
import com.welravik.zujiya.http.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

public class BusinessCoopModel implements BusinessCoopContract.Model {
    @Override
    public Observable<BaseObjectBean<CoopResponseBean>> submitCoop(String name, String phone, String content) {
        return RetrofitClient.getInstance().getApi().submitCoop(name, phone, content);
    }
}
