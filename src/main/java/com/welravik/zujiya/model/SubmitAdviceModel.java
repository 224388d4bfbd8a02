/*
 * submitCoop forwards the advice string unaltered to the submitAdvice API and returns its
 * AdviceResponseBean reply as an Observable, with no length or empty check.
 */
package com.welravik.zujiya.model;

import com.welravik.zujiya.bean.AdviceResponseBean;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.contract.SubmitAdviceContract;
import com.welravik.zujiya.http.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

public class SubmitAdviceModel implements SubmitAdviceContract.Model {
    @Override
    public Observable<BaseObjectBean<AdviceResponseBean>> submitCoop(String advice) {
        return RetrofitClient.getInstance().getApi().submitAdvice(advice);
    }
}
