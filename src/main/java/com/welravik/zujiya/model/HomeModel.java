/*
 * Gathers the home screen's data: banners, tips, gold customer service entries, hot phones, phone
 * categories and version info. Each method calls the API of the RetrofitClient singleton with no
 * arguments and returns its Observable. The requests share no state, so they can be issued in any
 * order or together.
 */
package com.welravik.zujiya.model;

import com.welravik.zujiya.bean.BannerBean;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.GoldCustomerServiceBean;
import com.welravik.zujiya.bean.HotPhoneBean;
import com.welravik.zujiya.bean.PhoneCategoryBean;
import com.welravik.zujiya.bean.TipsBean;
import com.welravik.zujiya.bean.VersionInfoBean;
import com.welravik.zujiya.contract.HomeContract;
import com.welravik.zujiya.http.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public class HomeModel implements HomeContract.Model {

    @Override
    public Observable<BaseObjectBean<List<BannerBean>>> getBanner() {
        return RetrofitClient.getInstance().getApi().getBanner();
    }

    @Override
    public Observable<BaseObjectBean<List<TipsBean>>> getTips() {
        return RetrofitClient.getInstance().getApi().getTips();
    }

    @Override
    public Observable<BaseObjectBean<List<GoldCustomerServiceBean>>> getGoldService() {
        return RetrofitClient.getInstance().getApi().getGoldService();
    }

    @Override
    public Observable<BaseObjectBean<List<HotPhoneBean>>> getHotPhone() {
        return RetrofitClient.getInstance().getApi().getHotPhone();
    }

    @Override
    public Observable<BaseObjectBean<List<PhoneCategoryBean>>> getPhoneCategory() {
        // Phone categories come from getProductCategory, the same endpoint that HomeNewModel and
        // MerchantDetailModel use.
        return RetrofitClient.getInstance().getApi().getProductCategory();
    }

    @Override
    public Observable<BaseObjectBean<VersionInfoBean>> getVersionInfo() {
        // Returns the VersionInfoBean form from getVersionInfo, unlike the VersionInfoBeanNew that
        // HomeNewModel and AllMerchantModel use.
        return RetrofitClient.getInstance().getApi().getVersionInfo();
    }
}
