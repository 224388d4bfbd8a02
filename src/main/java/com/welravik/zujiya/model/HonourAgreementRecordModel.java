/*
 * Loads the list of OrderAndByStageStatueBean entries from getHonourStatusList. It sends no
 * arguments and returns the Observable for the caller to subscribe to.
 */
package com.welravik.zujiya.model;

import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.OrderAndByStageStatueBean;
import com.welravik.zujiya.contract.HonourAgreementRecordContract;
import com.welravik.zujiya.http.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public class HonourAgreementRecordModel implements HonourAgreementRecordContract.Model {

    @Override
    public Observable<BaseObjectBean<List<OrderAndByStageStatueBean>>> getOrderByStageList() {
        return RetrofitClient.getInstance().getApi().getHonourStatusList();
    }
}
