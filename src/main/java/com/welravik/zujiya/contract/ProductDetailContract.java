/*
 * Declares two phone calls: loading a SKU's detail for a city together with an alert string, and
 * creating an order from a plan id and a SKU id. Both model calls return RxJava Observables of
 * BaseObjectBean. On success the view gets ProductPhoneDetailBean or CreateOrderResultBean, and on
 * failure it gets a message string.
 */
package com.welravik.zujiya.contract;

import com.welravik.zujiya.base.BaseView;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.CreateOrderResultBean;
import com.welravik.zujiya.bean.ProductPhoneDetailBean;

import io.reactivex.rxjava3.core.Observable;

public interface ProductDetailContract {

    interface Model {
        //获取下单时手机的详情信息
            Observable<BaseObjectBean<ProductPhoneDetailBean>> getProductPhoneDetail(int skuId, String cityId, String alert);

        //创建订单
        Observable<BaseObjectBean<CreateOrderResultBean>> CreateProductOrder(int planId,int skuId);
    }

    /**
     * CreateProductOrder keeps its capital initial in all three roles, so implementing classes
     * must override it under exactly that name.
     */
    interface View extends BaseView {
        //获取下单手机详情信息成功
        void getProductPhoneDetailSuccessful(ProductPhoneDetailBean productPhoneDetailBean);
        //获取下单手机详情信息失败
        void getProductPhoneDetailFailed(String message);

        //创建订单成功
        void CreateProductOrderSuccessful(CreateOrderResultBean createOrderResultBean);
        //创建订单失败
        void CreateProductOrderFailed(String msg);
    }

    interface Presenter {
            //获取下单时手机的详情信息
        void getProductPhoneDetail(int skuId, String cityId, String alert);

        //创建订单
        void CreateProductOrder(int planId,int skuId);

    }
}
