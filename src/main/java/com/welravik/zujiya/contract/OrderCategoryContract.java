/*
 * Declares the order list load by status and page, both passed as strings. The model returns a
 * list of ProductOrderBean in an RxJava Observable, and the view gets either the list or a bare
 * failure signal.
 */
package com.welravik.zujiya.contract;

import com.welravik.zujiya.base.BaseView;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.ProductOrderBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface OrderCategoryContract {

    interface Model {
        //获取订单列表
        Observable<BaseObjectBean<List<ProductOrderBean>>> getOrderList(String status,String page);
    }

    interface View extends BaseView {
        //获取订单列表成功
        void getOrderListSuccessFul(List<ProductOrderBean> ProductOrderBeans);
        //获取订单列表失败
        void getOrderListFailed();
    }

    interface Presenter {
        //获取全部订单
        void getOrderList(String status,String page);

    }
}
