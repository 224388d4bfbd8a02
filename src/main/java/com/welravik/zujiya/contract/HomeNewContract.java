/*
 * Declares a revised home screen in Presenter, View and Model roles covering banners, categories,
 * tips, an ad block, ad reporting, version info and two topic lists. Each Presenter call returns
 * void and maps to one Model Observable and one success/failure pair on the View; every failure
 * callback here carries a message. Compared with HomeContract, banners use HomeBannerBean and
 * version info uses VersionInfoBeanNew.
 */
package com.welravik.zujiya.contract;

import com.welravik.zujiya.base.BaseView;
import com.welravik.zujiya.bean.AdF4;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.HomeBannerBean;
import com.welravik.zujiya.bean.HomeHorTopicBean;
import com.welravik.zujiya.bean.HomeVerTopicBean;
import com.welravik.zujiya.bean.PhoneCategoryBean;
import com.welravik.zujiya.bean.TipsBean;
import com.welravik.zujiya.bean.VersionInfoBeanNew;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface HomeNewContract {

    interface Presenter {
        void getBanner();

        void getPhoneCategory();

        void getTips();

        void getAdF4();

        /**
         * Reporting needs only the ad id; the Model yields a BaseObjectBean of Object.
         */
        void adReport(int id);

        void getVersionInfo();

        /**
         * Horizontal and vertical topics are loaded by separate calls, each with its own bean type
         * and callbacks.
         */
        void getHomeHorTopic();

        void getHomeVerTopic();
    }

    interface View extends BaseView {
        void getBannerSuccessful(List<HomeBannerBean> bannerBeans);

        void getBannerFailed(String msg);

        void getPhoneCategorySuccessful(List<PhoneCategoryBean> phoneCategoryBeans);

        void getPhoneCategoryFailed(String msg);

        void getTipsSuccessful(List<TipsBean> tipsBeans);

        void getTipsFailed(String msg);

        void getAdF4Successful(AdF4 adF4);

        void getAdF4Failed(String msg);

        /**
         * Success passes a String to the View although the Model payload is typed Object.
         */
        void adReportSuccessful(String msg);

        void adReportFailed(String msg);

        void getVersionSuccess(VersionInfoBeanNew versionInfoBean);

        void getVersionFailed(String msg);

        void getHomeHorTopicSuccessful(List<HomeHorTopicBean> homeHorTopicBeans);

        void getHomeHorTopicFailed(String msg);

        void getHomeVerTopicSuccessful(List<HomeVerTopicBean> homeVerTopicBeans);

        void getHomeVerTopicFailed(String msg);
    }

    interface Model {
        Observable<BaseObjectBean<List<HomeBannerBean>>> getBanner();

        Observable<BaseObjectBean<List<PhoneCategoryBean>>> getPhoneCategory();

        Observable<BaseObjectBean<List<TipsBean>>> getTips();

        Observable<BaseObjectBean<AdF4>> getAdF4();

        Observable<BaseObjectBean<Object>> adReport(int id);

        Observable<BaseObjectBean<VersionInfoBeanNew>> getVersionInfo();

        Observable<BaseObjectBean<List<HomeHorTopicBean>>> getHomeHorTopic();

        Observable<BaseObjectBean<List<HomeVerTopicBean>>> getHomeVerTopic();
    }
}
