/*
 * Loads a single service's details by numeric id for ServiceDetailContract, forwarding the id
 * unchecked and returning the ServiceDetailBean Observable as the API gives it.
 */
package com.welravik.zujiya.model;

import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.ServiceDetailBean;
import com.welravik.zujiya.contract.ServiceDetailContract;
import com.welravik.zujiya.http.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

public class ServiceDetailModel implements ServiceDetailContract.Model {

    @Override
    public Observable<BaseObjectBean<ServiceDetailBean>> getProductService(int id) {
        return RetrofitClient.getInstance().getApi().getServiceDetail(id);
    }
}
