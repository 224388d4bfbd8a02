/*
 * Declares the login screen's model, view and presenter roles for three remote calls: sending an
 * SMS verification code, logging in, and fetching app control info by name. Each model call
 * returns an RxJava Observable of BaseObjectBean. The presenter methods return void, so results
 * reach the caller only through the view's success and failure callbacks.
 */
package com.welravik.zujiya.contract;

import com.welravik.zujiya.base.BaseView;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.LoginBean;
import com.welravik.zujiya.bean.VerifyBean;
import com.welravik.zujiya.bean.VersionControlBean;

import io.reactivex.rxjava3.core.Observable;

public interface LoginContract {

    interface Model {
        //获取短信验证码
        Observable<BaseObjectBean<VerifyBean>> getVerifyCode(String phone);

        //登录
        Observable<BaseObjectBean<LoginBean>> login(String mobilePhone, String pwd, String verifyCode);

        //获取APP控制信息
        Observable<BaseObjectBean<VersionControlBean>> getVersionControlInfo(String name);
    }

    interface View extends BaseView {
        //获取验证码失败
        void onGetVerifyCodeFailed(String msg);

        //获取验证码成功
        void onGetVerifyCodeSuccess(VerifyBean data);

        //登录成功
        void onLoginSuccess(LoginBean data);

        //登录失败
        void onLoginFailed(String msg);

        @Override
        void onError(String errorMsg);

        //获取app控制信息成功
        void getVersionControlInfoSuccess(VersionControlBean data);

        //获取app控制信息失败
        void getVersionControlInfoFailed(String msg);

        @Override
        void showLoading();

        @Override
        void hideLoading();
    }

    interface Presenter {
        //获取验证码
        void getVerifyCode(String phone);

        //登录
        void login(String phone, String pwd, String vCode);

        //获取APP控制信息
        void getVersionControlInfo(String name);
    }
}
