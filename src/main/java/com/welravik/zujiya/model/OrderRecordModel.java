/*
 * Fetches the order status list, as OrderAndByStageStatueBean entries, for the OrderRecordContract
 * presenter. It takes no arguments and returns the API's Observable without transforming it, so
 * the subscriber unwraps BaseObjectBean itself.
 */
package com.welravik.zujiya.model;

import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.OrderAndByStageStatueBean;
import com.welravik.zujiya.contract.OrderRecordContract;
import com.welravik.zujiya.http.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public class OrderRecordModel implements OrderRecordContract.Model {

    @Override
    public Observable<BaseObjectBean<List<OrderAndByStageStatueBean>>> getOrderCategoryList() {
        return RetrofitClient.getInstance().getApi().getOrderStatusList();
    }
}
