/*
 * Supplies the merchant screen's network calls: two banner lists, topics, categories, version
 * info, the mine banner and an H5 tutorial. It also reports clicks on banners and merchants and
 * reports ads. Every method passes straight through to the API object from RetrofitClient's single
 * instance and returns that Observable unchanged. The model keeps no state, so its calls can come
 * in any order or run side by side.
 */
package com.welravik.zujiya.model;

import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.H5Tutorial;
import com.welravik.zujiya.bean.MerchantBannerBBean;
import com.welravik.zujiya.bean.MerchantBannerBean;
import com.welravik.zujiya.bean.MerchantCategoryBeanNew;
import com.welravik.zujiya.bean.MerchantTopicBean;
import com.welravik.zujiya.bean.MineBannerBean;
import com.welravik.zujiya.bean.VersionInfoBeanNew;
import com.welravik.zujiya.contract.AllMerchantContract;
import com.welravik.zujiya.http.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * 描述: 全部商家
 */
public class AllMerchantModel implements AllMerchantContract.Model {
    @Override
    public Observable<BaseObjectBean<List<MerchantBannerBean>>> getMerchantBanner() {
        return RetrofitClient.getInstance().getApi().getMerchantBanner();
    }

    @Override
    public Observable<BaseObjectBean<List<MerchantTopicBean>>> getMerchantTopic() {
        return RetrofitClient.getInstance().getApi().getMerchantTopic();
    }

    @Override
    public Observable<BaseObjectBean<List<MerchantCategoryBeanNew>>> getMerchantCategory() {
        // Calls the API's getMerchantCategoryNew and returns MerchantCategoryBeanNew items, even
        // though this method's name has no suffix.
        return RetrofitClient.getInstance().getApi().getMerchantCategoryNew();
    }

    @Override
    public Observable<BaseObjectBean<Object>> merchantBannerClick(int id) {
        // Reports a tap on a banner by its id; the payload is typed as Object, so the result holds
        // no structured data beyond the BaseObjectBean wrapper.
        return RetrofitClient.getInstance().getApi().merchantBannerClick(id);
    }

    @Override
    public Observable<BaseObjectBean<Object>> merchantClick(int id) {
        return RetrofitClient.getInstance().getApi().merchantClick(id);
    }

    @Override
    public Observable<BaseObjectBean<VersionInfoBeanNew>> getVersionInfo() {
        // Version info comes from getVersionInfoNew as VersionInfoBeanNew, not from the
        // VersionInfoBean type that HomeModel uses.
        return RetrofitClient.getInstance().getApi().getVersionInfoNew();
    }

    @Override
    public Observable<BaseObjectBean<MineBannerBean>> getMineBannerBean() {
        return RetrofitClient.getInstance().getApi().getMineBanner();
    }

    @Override
    public Observable<BaseObjectBean<Object>> adReport(int id) {
        return RetrofitClient.getInstance().getApi().adReport(id);
    }

    @Override
    public Observable<BaseObjectBean<List<MerchantBannerBBean>>> getMerchantBBanner() {
        // The B banner list has its own endpoint and its own click report, merchantBannerBClick,
        // separate from the first banner set.
        return RetrofitClient.getInstance().getApi().getMerchantBannerB();
    }

    @Override
    public Observable<BaseObjectBean<Object>> merchantBannerBClick(int id) {
        return RetrofitClient.getInstance().getApi().merchantBannerBClick(id);
    }

    @Override
    public Observable<BaseObjectBean<H5Tutorial>> getH5Tutorial() {
        return RetrofitClient.getInstance().getApi().getH5Tutorial();
    }


}
