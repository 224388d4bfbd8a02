/*
 * Declares the order submission screen's calls: submitting a SubmitOrderRequestBean, fetching the
 * current user's info, and loading an order's detail by int id. Each model call returns an RxJava
 * Observable of BaseObjectBean. The view has a success and a failure callback for each call, and
 * only the submit failure carries a message.
 */
package com.welravik.zujiya.contract;

import com.welravik.zujiya.base.BaseView;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.OrderDetailBean;
import com.welravik.zujiya.bean.SubmitOrderRequestBean;
import com.welravik.zujiya.bean.SubmitOrderResponseBean;
import com.welravik.zujiya.bean.UserInfoBean;

import io.reactivex.rxjava3.core.Observable;

public interface SubmitOrderContract {
    interface Model {
        //提交订单
        Observable<BaseObjectBean<SubmitOrderResponseBean>> submitOrder(SubmitOrderRequestBean submitOrderRequestBean);

        //获取用户信息
        Observable<BaseObjectBean<UserInfoBean>> getUserInfo();

        //获取订单详情信息
        Observable<BaseObjectBean<OrderDetailBean>> getOrderDetail(int orderId);
    }

    interface View extends BaseView {

        //提交订单成功
        void submitOrderSuccessful(SubmitOrderResponseBean submitOrderResponseBean);

        //提交订单失败
        void submitOrderFailed(String message);


        //获取用户信息成功
        void getUserInfoSuccess(UserInfoBean data);

        //获取用户信息失败
        void getUserInfoFailed();

        //获取订单详情成功
        void getOrderDetailSuccessful(OrderDetailBean orderDetailBean);
        //获取订单详情失败
        void getOrderDetailFailed();

    }

    interface Presenter {
        //提交订单
        void submitOrder(SubmitOrderRequestBean submitOrderRequestBean);

        /**
         * Takes no arguments, matching the model call, whose UserInfoBean result type is what
         * getUserInfoSuccess receives.
         */
        void getUserInfo();

        //获取订单详情
        void getOrderDetail(int orderId);

    }
}
