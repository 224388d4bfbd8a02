/*
 * Supplies the personal-center data for the MineContract presenter: a settings object, the A-slot
 * and B-slot banner configurations, and an ad-click report. The requests look up the API through
 * the RetrofitClient singleton on every call and return its Observable with no operators added.
 * Threading, error handling and unwrapping of BaseObjectBean are left to the subscriber.
 */
package com.welravik.zujiya.model;

import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.MineBannerBean;
import com.welravik.zujiya.bean.MineSetBean;
import com.welravik.zujiya.contract.MineContract;
import com.welravik.zujiya.http.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

public class MineModel implements MineContract.Model {
    @Override
    public Observable<BaseObjectBean<MineSetBean>> getMineSet() {
        // Always sends the fixed key "petty_cash" to the settings endpoint, so the caller cannot
        // pick another settings group.
        return RetrofitClient.getInstance().getApi().getMineSet("petty_cash");
    }

    /**
     * 获取个人中心配置（A位）
     *
     * @return
     */
    @Override
    public Observable<BaseObjectBean<MineBannerBean>> getMineBannerBean() {
        return RetrofitClient.getInstance().getApi().getMineBanner();
    }

    /**
     * 获取个人中心配置（B位）
     *
     * @return
     */
    @Override
    public Observable<BaseObjectBean<MineBannerBean>> getMineBImageBean() {
        return RetrofitClient.getInstance().getApi().getMineBBanner();
    }

    /**
     * 获取个人信息
     *
     * @param userId
     * @return
     */
    @Override
    public Observable<BaseObjectBean<String>> getUserInfo(String userId) {
        return null;
    }

    /**
     * 广告点击
     *
     * @param adId
     * @return
     */
    @Override
    public Observable<BaseObjectBean<Object>> adReport(int adId) {
        return RetrofitClient.getInstance().getApi().adReport(adId);
    }
}
