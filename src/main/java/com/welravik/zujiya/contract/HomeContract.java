/*
 * Declares a home screen in Presenter, View and Model roles covering banners, phone categories,
 * hot phones, service entries, tips and version info. Presenter calls return void and each has a
 * success/failure pair on the View, whose failure callbacks take no message. The Model returns
 * Observables of BaseObjectBean-wrapped lists, except version info, which is a single
 * VersionInfoBean.
 */
package com.welravik.zujiya.contract;

import com.welravik.zujiya.base.BaseView;
import com.welravik.zujiya.bean.BannerBean;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.GoldCustomerServiceBean;
import com.welravik.zujiya.bean.HotPhoneBean;
import com.welravik.zujiya.bean.PhoneCategoryBean;
import com.welravik.zujiya.bean.TipsBean;
import com.welravik.zujiya.bean.VersionInfoBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface HomeContract {

    interface Presenter {
        void getBanner();

        void getPhoneCategory();

        void getHotPhone();

        void getGoldService();

        void getTips();

        /**
         * Uses the parcelable VersionInfoBean, whereas HomeNewContract and AllMerchantContract use
         * VersionInfoBeanNew.
         */
        void getVersionInfo();
    }

    interface View extends BaseView {
        void getBannerSuccessful(List<BannerBean> bannerBeans);

        void getBannerFailed();

        void getPhoneCategorySuccessful(List<PhoneCategoryBean> phoneCategoryBeans);

        void getPhoneCategoryFailed();

        void getHotPhoneSuccessful(List<HotPhoneBean> hotPhoneBeans);

        void getHotPhoneFailed();

        /**
         * The callbacks for getGoldService are named getGoldServices, with a trailing s.
         */
        void getGoldServicesSuccessful(List<GoldCustomerServiceBean> goldCustomerServiceBeans);

        void getGoldServicesFailed();

        void getTipsSuccessful(List<TipsBean> tipsBeans);

        void getTipsFailed();

        void getVersionSuccess(VersionInfoBean versionInfoBean);

        void getVersionFailed();

    }

    interface Model {
        Observable<BaseObjectBean<List<BannerBean>>> getBanner();

        Observable<BaseObjectBean<List<PhoneCategoryBean>>> getPhoneCategory();

        Observable<BaseObjectBean<List<HotPhoneBean>>> getHotPhone();

        Observable<BaseObjectBean<List<GoldCustomerServiceBean>>> getGoldService();

        Observable<BaseObjectBean<List<TipsBean>>> getTips();

        Observable<BaseObjectBean<VersionInfoBean>> getVersionInfo();

    }
}
