/*
 * Declares the personal centre's remote calls: the carousel banner, the B image banner, settings
 * info, a click report for a carousel item by id, and user info by phone. Both banner calls yield
 * MineBannerBean, so one type backs two views, each with its own success and failure callbacks.
 */
package com.welravik.zujiya.contract;

import com.welravik.zujiya.base.BaseView;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.MineBannerBean;
import com.welravik.zujiya.bean.MineSetBean;

import io.reactivex.rxjava3.core.Observable;

public interface MineContract {
    /**
     * Model calls return RxJava Observables that wrap results in BaseObjectBean. adReport carries
     * an untyped Object payload and getUserInfo carries a String payload.
     */
    interface Model {
        //个人中心banner走马灯图
        Observable<BaseObjectBean<MineBannerBean>> getMineBannerBean();

        //上报轮播点击数
        Observable<BaseObjectBean<Object>> adReport(int id);

        //获取设置信息
        Observable<BaseObjectBean<MineSetBean>> getMineSet();

        //获取个人中心banner（B图）
        Observable<BaseObjectBean<MineBannerBean>> getMineBImageBean();

        //获取用户信息
        Observable<BaseObjectBean<String>> getUserInfo(String phone);


    }

    /**
     * Failure callbacks take an error message. getUserInfoSuccess takes no data, and
     * adReportSuccessful takes a String result.
     */
    interface View extends BaseView {
        //个人中心banner（B图）获取成功
        void getMineBImgSuccessful(MineBannerBean bean);

        //个人中心banner（B图）获取失败
        void getMineBImgFailed(String errorMsg);

        //个人中心banner走马灯图获取成功
        void getMineBannerSuccessful(MineBannerBean mineBannerBean);

        //个人中心banner走马灯获取失败
        void getMineBannerFailed(String errorMsg);

        //获取用户信息成功
        void getUserInfoSuccess();

        //上报轮播图点击数成功
        void adReportSuccessful(String result);

        //上报轮播图点击数失败
        void adReportFailed(String errorMsg);

        //获取设置信息成功
        void getMineSetSuccessful(MineSetBean result);

        //获取设置信息失败
        void getMineSetFailed(String errorMsg);
    }

    interface Presenter {
        //个人中心banner走马灯图
        void getMineBannerBean();

        //上报轮播点击数
        void adReport(int id);

        //获取设置信息
        void getMineSet();

        //获取个人中心banner（B图）
        void getMineBImageBean();

        //获取用户信息
        void getUserInfo(String phone);

    }
}
