/*
 * Declares the paged load of phone model listings for a brand, with brandId and page both passed
 * as strings. The model returns a list of ProductPhoneBean in an RxJava Observable, and the view
 * gets either the list or a bare failure signal.
 */
package com.welravik.zujiya.contract;

import com.welravik.zujiya.base.BaseView;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.ProductPhoneBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface PhoneProductListContract {

    interface Model {
        //根据品牌Id获取商品型号列表
        Observable<BaseObjectBean<List<ProductPhoneBean>>> getProductPhoneList(String brandId,String page);
    }

    interface View extends BaseView {
        //根据品牌Id获取商品型号列表成功
        void getProductPhoneListSuccess(List<ProductPhoneBean> listByBrandIdBeans);
        //根据品牌Id获取商品型号列表失败
        void getProductPhoneListFailed();

    }

    interface Presenter {
        //根据品牌Id获取商品型号列表
        void getProductPhoneList(String brandId,String page);
    }
}
