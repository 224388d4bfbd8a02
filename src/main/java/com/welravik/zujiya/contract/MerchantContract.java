/*
 * Declares how a list of MerchantBean is fetched for a type string. The model returns it wrapped
 * in BaseObjectBean inside an RxJava Observable, and the view gets either the hot merchant list or
 * a bare failure signal.
 */
package com.welravik.zujiya.contract;

import com.welravik.zujiya.base.BaseView;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.MerchantBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface MerchantContract {

    interface Model {
        //获取热门商户列表
        Observable<BaseObjectBean<List<MerchantBean>>> getMerchant(String type);
    }

    interface View extends BaseView {
        //获取热门商户成功
        void getHotMerchantSuccessful(List<MerchantBean> merchantBeans);
        //获取热门商户失败
        void getHotMerchantFailed();
    }

    interface Presenter {
        //获取热门商户
        void getMerchant(String type);

    }
}
