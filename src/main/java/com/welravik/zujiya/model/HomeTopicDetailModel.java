/*
 * Loads one page of a home topic's products. The topic key, page number and page size go unchanged
 * to the API, and any paging state stays with the caller.
 */
package com.welravik.zujiya.model;

import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.TopicProductData;
import com.welravik.zujiya.contract.HomeTopicDetailContract;
import com.welravik.zujiya.http.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

/**
 * 描述: 首页专题详情
 */
public class HomeTopicDetailModel implements HomeTopicDetailContract.Model {
    @Override
    public Observable<BaseObjectBean<TopicProductData>> getTopicProductList(String topic,int page,int pageSize) {
        return RetrofitClient.getInstance().getApi().getTopicProductDetailList(topic,page,pageSize);
    }
}
