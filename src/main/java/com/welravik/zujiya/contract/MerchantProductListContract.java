/*
 * Declares the paged load of one merchant's products within a category. The model returns a
 * MerchantDetailProductListBean in an RxJava Observable, and the view receives either that result
 * or an error message.
 */
package com.welravik.zujiya.contract;

import com.welravik.zujiya.base.BaseView;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.MerchantDetailProductListBean;

import io.reactivex.rxjava3.core.Observable;

public interface MerchantProductListContract {
    interface Model {
        //商户详情配件
        Observable<BaseObjectBean<MerchantDetailProductListBean>> getMerchantProductList(int merchantId, int categoryId, int page, int pageSize);
    }

    interface View extends BaseView {
        //获取商户商品列表成功
        void getProductListSuccess(MerchantDetailProductListBean merchantDetailProductListBean);

        //获取商户商品列表失败
        void getProductListFailed(String message);

    }

    interface Presenter {
        /**
         * Takes the same four int arguments as the model call: merchant, category, page and page
         * size.
         */
        void getMerchantProductList(int merchantId, int categoryId, int page, int pageSize);
    }
}
