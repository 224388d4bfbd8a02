/*
 * Declares the merchant screen's Presenter, View and Model roles for loading banners, categories,
 * topics, a tutorial and version info, and for reporting clicks and ads by id. Presenter methods
 * return void, so results reach the screen only through the View's success and failure callbacks,
 * each of which carries a message on failure. The Model returns RxJava Observables of
 * BaseObjectBean-wrapped results, one per Presenter action.
 */
package com.welravik.zujiya.contract;

import com.welravik.zujiya.base.BaseView;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.H5Tutorial;
import com.welravik.zujiya.bean.MerchantBannerBBean;
import com.welravik.zujiya.bean.MerchantBannerBean;
import com.welravik.zujiya.bean.MerchantCategoryBeanNew;
import com.welravik.zujiya.bean.MerchantTopicBean;
import com.welravik.zujiya.bean.MineBannerBean;
import com.welravik.zujiya.bean.VersionInfoBeanNew;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface AllMerchantContract {

    interface Presenter {
        void getMineBannerBean();

        void getMerchantBanner();

        void getMerchantCategory();

        void getMerchantTopic();

        /**
         * The three click calls and adReport take only an int id and yield no typed data; their
         * Model calls return BaseObjectBean of Object.
         */
        void merchantClick(int id);

        void merchantBannerClick(int id);

        void adReport(int id);

        void merchantBannerBClick(int id);

        void getMerchantBBanner();

        void getH5Tutorial();

        void getVersionInfo();
    }

    interface View extends BaseView {
        void getMineBannerSuccessful(MineBannerBean mineBannerBean);

        void getMineBannerFailed(String msg);

        /**
         * Banner, category, topic and B-banner loads each deliver a list, while the mine banner
         * and tutorial loads deliver a single object.
         */
        void getMerchantBannerSuccessFul(List<MerchantBannerBean> merchantBannerBean);

        void getMerchantBannerFailed(String msg);

        void getMerchantCategorySuccessful(List<MerchantCategoryBeanNew> merchantCategoryBeans);

        void getMerchantCategoryFailed(String msg);

        void getMerchantTopicSuccessful(List<MerchantTopicBean> merchantTopicBean);

        void getMerchantTopicFailed(String msg);

        void merchantClickSuccessful(Object object);

        void merchantClickFailed(String msg);

        void merchantBannerClickSuccessful(Object object);

        void merchantBannerClickFailed(String msg);

        /**
         * Unlike the other report callbacks, ad reporting hands the View a String on success even
         * though the Model's payload is typed Object.
         */
        void adReportSuccessful(String msg);

        void adReportFailed(String msg);

        void merchantBannerBClickSuccessful(Object object);

        void merchantBannerBClickFailed(String msg);

        void getMerchantBannerBSuccessFul(List<MerchantBannerBBean> merchantBannerBBean);

        void getMerchantBannerBFailed(String msg);

        void getH5TutorialSuccessful(H5Tutorial h5Tutorial);

        void getH5TutorialFailed(String msg);

        /**
         * Version data here uses VersionInfoBeanNew, not the parcelable VersionInfoBean that
         * HomeContract uses.
         */
        void getVersionSuccess(VersionInfoBeanNew versionInfoBean);

        void getVersionFailed(String msg);

    }

    interface Model {
        Observable<BaseObjectBean<MineBannerBean>> getMineBannerBean();

        Observable<BaseObjectBean<List<MerchantBannerBean>>> getMerchantBanner();

        Observable<BaseObjectBean<List<MerchantCategoryBeanNew>>> getMerchantCategory();

        Observable<BaseObjectBean<List<MerchantTopicBean>>> getMerchantTopic();

        Observable<BaseObjectBean<Object>> merchantClick(int id);

        Observable<BaseObjectBean<Object>> merchantBannerClick(int id);

        Observable<BaseObjectBean<Object>> adReport(int id);

        Observable<BaseObjectBean<Object>> merchantBannerBClick(int id);

        Observable<BaseObjectBean<List<MerchantBannerBBean>>> getMerchantBBanner();

        Observable<BaseObjectBean<H5Tutorial>> getH5Tutorial();

        /**
         * Each method here returns a cold Observable whose element wraps the payload in
         * BaseObjectBean.
         */
        Observable<BaseObjectBean<VersionInfoBeanNew>> getVersionInfo();
    }
}
