/*
 * Declares loading one service's detail by an int serviceId. The model returns a ServiceDetailBean
 * in an RxJava Observable, and the view gets either the bean or a bare failure signal.
 */
package com.welravik.zujiya.contract;

import com.welravik.zujiya.base.BaseView;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.ServiceDetailBean;

import io.reactivex.rxjava3.core.Observable;

public interface ServiceDetailContract {
    interface Model {
        //商户详情服务详情
        Observable<BaseObjectBean<ServiceDetailBean>> getProductService(int serviceId);
    }

    interface View extends BaseView {
        //获取商户详情服务详情成功
        void getProductServiceSuccessful(ServiceDetailBean serviceDetailBean);

        //获取商户详情服务详情失败
        void getProductServiceFailed();

    }

    interface Presenter {
        void getProductService(int serviceId);

    }
}
