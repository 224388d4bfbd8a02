/*
 * Declares the strict selection screen's two argument-free loads, hot merchants and hot merchant
 * categories. Each model call returns a list wrapped in BaseObjectBean inside an RxJava
 * Observable. Each load has its own success callback that takes the list and its own failure
 * callback that takes a message.
 */
package com.welravik.zujiya.contract;

import com.welravik.zujiya.base.BaseView;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.MerchantBean;
import com.welravik.zujiya.bean.MerchantCategoryBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface StrictSelectionContract {

    interface Model {
        //获取热门商户
        Observable<BaseObjectBean<List<MerchantBean>>> getHotMerchant();

        //获取热门分类
        Observable<BaseObjectBean<List<MerchantCategoryBean>>> getMerchantCategory();
    }

    interface View extends BaseView {
        //获取热门商户成功
        void getHotMerchantSuccessful(List<MerchantBean> merchantBeans);

        //获取热门商户失败
        void getHotMerchantFailed(String message);

        //获取热门分类成功
        void getMerchantCategorySuccessful(List<MerchantCategoryBean> merchantCategoryBeans);

        //获取热门分类失败
        void getMerchantCategoryFailed(String message);
    }

    interface Presenter {
        //获取热门商户
        void getHotMerchant();

        /**
         * Its view counterparts are getMerchantCategorySuccessful and getMerchantCategoryFailed.
         */
        void getMerchantCategory();

    }
}
