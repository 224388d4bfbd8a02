/*
 * Declares an order list filtered by a status code in Presenter, View and Model roles: the code
 * goes to the Model, which returns an Observable of a wrapped ProductOrderBean list, and the View
 * gets the list or a failure.
 */
package com.welravik.zujiya.contract;

import com.welravik.zujiya.base.BaseView;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.ProductOrderBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface HonourAgreementCategoryContract {
    interface Presenter {
        void getOrderList(String order_status_code);
    }

    interface View extends BaseView {
        void getOrderListSuccessFul(List<ProductOrderBean> productOrderBeans);

        /**
         * Failure carries no message, unlike most contracts in this package.
         */
        void getOrderListFailed();
    }

    interface Model {
        Observable<BaseObjectBean<List<ProductOrderBean>>> getOrderList(String order_status_code);
    }
}
