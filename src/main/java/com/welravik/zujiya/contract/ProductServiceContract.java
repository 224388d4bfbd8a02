/*
 * Declares the argument-free load of product services. The model returns a list of
 * ProductServiceBean in an RxJava Observable, and the view gets either the list or a bare failure
 * signal.
 */
package com.welravik.zujiya.contract;

import com.welravik.zujiya.base.BaseView;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.ProductServiceBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface ProductServiceContract {
    interface Model {
        //获取服务
        Observable<BaseObjectBean<List<ProductServiceBean>>> getProductService();
    }

    interface View extends BaseView {
        //获取服务成功
        void getProductServiceBeanSuccessful(List<ProductServiceBean> productServiceBeans);

        //获取服务失败
        void getProductServiceBeanFailed();

    }

    interface Presenter {
        //获取服务
        void getProductServiceBean();

    }
}
