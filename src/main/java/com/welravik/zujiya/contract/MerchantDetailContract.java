/*
 * Declares the merchant detail screen's three remote loads: the merchant's detail and its
 * accessory categories, both keyed by an int merchantId, and the phone category list, which takes
 * no id. Each model call returns an RxJava Observable of BaseObjectBean. Each load has its own
 * success and failure callback on the view, so the three results arrive independently of one
 * another.
 */
package com.welravik.zujiya.contract;

import com.welravik.zujiya.base.BaseView;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.MerchantDetailBean;
import com.welravik.zujiya.bean.MerchantProductCategoryBean;
import com.welravik.zujiya.bean.PhoneCategoryBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface MerchantDetailContract {
    interface Model {
        //商户详情
        Observable<BaseObjectBean<MerchantDetailBean>> getMerchantDetail(int merchantId);

        //商户详情手机分类
        Observable<BaseObjectBean<List<PhoneCategoryBean>>> getPhoneCategory();

        //商户详情配件分类
        Observable<BaseObjectBean<List<MerchantProductCategoryBean>>> getMerchantProductCategory(int merchantId);
    }

    interface View extends BaseView {
        //获取商户详情成功
        void getMerchantDetailSuccessful(MerchantDetailBean merchantDetailBean);

        //获取商户详情失败
        void getMerchantDetailFailed();

        //获取商户详情手机分类列表成功
        void getPhoneCategorySuccessful(List<PhoneCategoryBean>phoneCategoryBeans);

        //获取商户详情手机分类列表失败
        void getPhoneCategoryFailed();


        //获取商户详情配件分类列表成功
        void getMerchantProductCategorySuccessful(List<MerchantProductCategoryBean>merchantProductCategoryBeans);

        //获取商户详情配件分类列表失败
        void getMerchantProductCategoryFailed(String message);

    }

    interface Presenter {


        /**
         * Takes no merchantId, matching the model's getPhoneCategory, so this request carries no
         * merchant key.
         */
        void getPhoneCategory();

        //获取商户详情
        void getMerchantDetail(int merchantId);


        //获取商户详情配件分类列表
        void getMerchantProductCategory(int merchantId);
    }
}
