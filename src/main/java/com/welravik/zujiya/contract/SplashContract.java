/*
 * Declares the splash screen's remote calls: version info, version state for a version id, app
 * control info by name, and user info resolved from the current token. Model calls return RxJava
 * Observables of BaseObjectBean, and the view has one success and one failure callback for each of
 * the four.
 */
package com.welravik.zujiya.contract;

import com.welravik.zujiya.base.BaseView;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.UserInfoBean;
import com.welravik.zujiya.bean.VersionControlBean;
import com.welravik.zujiya.bean.VersionInfoBean;
import com.welravik.zujiya.bean.VersionStateBean;

import io.reactivex.rxjava3.core.Observable;

public interface SplashContract {

    /**
     * getVersionState takes an int version id, while app control info is looked up by a name
     * string.
     */
    interface Model {
        //获取版本信息
        Observable<BaseObjectBean<VersionInfoBean>> getVersionInfo();

        //获取版本状态
        Observable<BaseObjectBean<VersionStateBean>> getVersionState(int versionId);

        //获取APP控制信息
        Observable<BaseObjectBean<VersionControlBean>> getVersionControlInfo(String name);

        //根据tokenId获取用户信息
        Observable<BaseObjectBean<UserInfoBean>> getUserInfo();


    }

    /**
     * Failures for version state and control info carry a message, and the other two failures
     * carry none.
     */
    interface View extends BaseView {
        //获取版本信息成功
        void getVersionSuccess(VersionInfoBean data);

        //获取版本信息失败
        void getVersionFailed();

        //获取版本状态成功
        void getVersionStateSuccess(VersionStateBean data);

        //获取版本状态失败
        void getVersionStateFailed(String msg);

        //获取app控制信息成功
        void getVersionControlInfoSuccess(VersionControlBean data);

        //获取app控制信息失败
        void getVersionControlInfoFailed(String msg);

        //获取用户信息成功
        void getUserInfoSuccess(UserInfoBean data);

        //获取用户信息失败
        void getUserInfoFailed();


    }

    interface Presenter {
        //获取版本信息
        void getVersionInfo();

        //获取APP控制信息
        void getVersionControlInfo(String name);

        //获取用户信息
        void getUserInfo();


    }
}
