/*
 * Feeds a home screen with banners, tips, horizontal and vertical topic lists, an AdF4 block,
 * phone categories and version info, and sends an ad report by id. Each call passes directly to
 * RetrofitClient's API object and returns its Observable. Subscription, threading and error
 * handling are left to the caller, and the model keeps no state between calls.
 */
package com.welravik.zujiya.model;

import com.welravik.zujiya.bean.AdF4;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.HomeBannerBean;
import com.welravik.zujiya.bean.HomeHorTopicBean;
import com.welravik.zujiya.bean.HomeVerTopicBean;
import com.welravik.zujiya.bean.PhoneCategoryBean;
import com.welravik.zujiya.bean.TipsBean;
import com.welravik.zujiya.bean.VersionInfoBeanNew;
import com.welravik.zujiya.contract.HomeNewContract;
import com.welravik.zujiya.http.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public class HomeNewModel implements HomeNewContract.Model {
    @Override
    public Observable<BaseObjectBean<List<HomeBannerBean>>> getBanner() {
        // Banners come from getHomeBanner as HomeBannerBean, not from getBanner as in HomeModel.
        return RetrofitClient.getInstance().getApi().getHomeBanner();
    }

    @Override
    public Observable<BaseObjectBean<List<TipsBean>>> getTips() {
        return RetrofitClient.getInstance().getApi().getTips();
    }

    @Override
    public Observable<BaseObjectBean<List<HomeHorTopicBean>>> getHomeHorTopic() {
        return RetrofitClient.getInstance().getApi().getHomeHorTopic();
    }

    @Override
    public Observable<BaseObjectBean<AdF4>> getAdF4() {
        return RetrofitClient.getInstance().getApi().getAdF4();
    }

    @Override
    public Observable<BaseObjectBean<List<HomeVerTopicBean>>> getHomeVerTopic() {
        return RetrofitClient.getInstance().getApi().getHomeVerTopic();
    }

    @Override
    public Observable<BaseObjectBean<List<PhoneCategoryBean>>> getPhoneCategory() {
        return RetrofitClient.getInstance().getApi().getProductCategory();
    }

    @Override
    public Observable<BaseObjectBean<VersionInfoBeanNew>> getVersionInfo() {
        // Version info uses getVersionInfoNew and the VersionInfoBeanNew type.
        return RetrofitClient.getInstance().getApi().getVersionInfoNew();
    }

    @Override
    public Observable<BaseObjectBean<Object>>  adReport(int id){
        // Reports an ad by id; the Object payload carries no typed data, so only the wrapper is
        // meaningful.
        return RetrofitClient.getInstance().getApi().adReport(id);
    }
}
