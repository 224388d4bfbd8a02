/*
 * Groups the main screen's remote calls: application configuration, the borrowing face style, user
 * info resolved from the current token, and activation by a type string. Model methods return
 * RxJava Observables that wrap results in BaseObjectBean. The view offers paired success and
 * failure callbacks for activation, user info and face style.
 */
package com.welravik.zujiya.contract;

import com.welravik.zujiya.base.BaseView;
import com.welravik.zujiya.bean.ApplicationConfigBean;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.FaceStyleBean;
import com.welravik.zujiya.bean.UserInfoBean;

import io.reactivex.rxjava3.core.Observable;

public interface MainContract {

    interface Model {
        //获取应用配置
        Observable<BaseObjectBean<ApplicationConfigBean>> getApplicationConfig();

        //获取借钱样式
        Observable<BaseObjectBean<FaceStyleBean>> getFaceStyle();

        //根据tokenId获取用户信息
        Observable<BaseObjectBean<UserInfoBean>> getUserInfo();

        //激活
        Observable<BaseObjectBean<Object>> active(String type);
    }

    interface View extends BaseView {

        //激活成功
        void activeSuccess();

        //激活失败
        void activeFailed();

        //获取用户信息成功
        void getUserInfoSuccess(UserInfoBean data);

        //获取用户信息失败
        void getUserInfoFailed();

        //获取借钱样式成功
        void getFaceStyleSuccessful(FaceStyleBean data);

        //获取借钱样式失败
        void getFaceStyleFailed(String msg);

    }

    interface Presenter {

        //获取应用配置
        void getApplicationConfig();

        //获取借钱样式
        void getFaceStyle();

        //根据tokenId获取用户信息
        void getUserInfo();

        /**
         * Activation's model call carries an untyped Object payload, and the matching view
         * callbacks activeSuccess and activeFailed take no arguments.
         */
        void active(String type);

    }
}
