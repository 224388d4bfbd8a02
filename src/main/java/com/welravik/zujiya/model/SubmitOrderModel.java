/*
 * Drives the order-submission screen for SubmitOrderContract: it reads an order's details, submits
 * the filled request and reads user info. Submission differs from the other calls because the
 * request bean is serialised to JSON here and sent as a raw body, not as separate parameters.
 */
package com.welravik.zujiya.model;

import com.google.gson.Gson;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.OrderDetailBean;
import com.welravik.zujiya.bean.SubmitOrderRequestBean;
import com.welravik.zujiya.bean.SubmitOrderResponseBean;
import com.welravik.zujiya.bean.UserInfoBean;
import com.welravik.zujiya.contract.SubmitOrderContract;
import com.welravik.zujiya.http.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SubmitOrderModel implements SubmitOrderContract.Model {
    @Override
    public Observable<BaseObjectBean<OrderDetailBean>> getOrderDetail(int orderId) {
        return RetrofitClient.getInstance().getApi().getOrderDetail(orderId);
    }

    @Override
    public Observable<BaseObjectBean<SubmitOrderResponseBean>> submitOrder(SubmitOrderRequestBean submitOrderRequestBean) {
        // Gson uses the bean's field names as JSON keys unless a field is annotated otherwise, so
        // renaming a field in SubmitOrderRequestBean changes what the server receives.
        String json = new Gson().toJson(submitOrderRequestBean);
        // The body is tagged as UTF-8 JSON so the endpoint reads it as a JSON payload rather than
        // form fields.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return RetrofitClient.getInstance().getApi().submitOrder(requestBody);
    }

    @Override
    public Observable<BaseObjectBean<UserInfoBean>> getUserInfo() {
        return RetrofitClient.getInstance().getApi().getUserInfo();
    }
}
