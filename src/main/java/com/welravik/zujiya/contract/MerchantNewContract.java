/*
 * Declares the calls for the newly joined merchant list and for recording a merchant click. The
 * list is requested by type, page and pageSize and comes back as H5MerchantData. The click call
 * sends only the merchant id and returns an untyped Object, which the view's success callback also
 * takes as Object.
 */
package com.welravik.zujiya.contract;

import com.welravik.zujiya.base.BaseView;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.H5MerchantData;

import io.reactivex.rxjava3.core.Observable;

public interface MerchantNewContract {

    interface Model {
        //获取新入驻商户列表
        Observable<BaseObjectBean<H5MerchantData>> getMerchantNew(int type,int page, int pageSize);
        //点击商户
        Observable<BaseObjectBean<Object>> merchantClick(int merchantId);
    }

    interface View extends BaseView {
        //获取新入驻商户列表成功
        void getH5MerchantNewSuccessful(H5MerchantData h5MerchantData);

        //获取新入驻商户列表失败
        void getH5MerchantNewFailed(String message);

        //点击商户成功
        void merchantClickSuccessful(Object object);

        //点击商户失败
        void merchantClickFailed(String message);
    }

    interface Presenter {
        //获取新入驻商户列表
        void getMerchantNew(int type,int page, int pageSize);

        //点击商户
        void merchantClick(int merchantId);
    }
}
