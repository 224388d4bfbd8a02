/*
 * Handles the login screen's requests. These are signing in with phone, password and channel,
 * asking for a verification code for a phone number, and checking version control for a version
 * string. Each call forwards its arguments unchanged to the shared Retrofit API.
 */
package com.welravik.zujiya.model;

import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.LoginBean;
import com.welravik.zujiya.bean.VerifyBean;
import com.welravik.zujiya.bean.VersionControlBean;
import com.welravik.zujiya.contract.LoginContract;
import com.welravik.zujiya.http.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

public class LoginModel implements LoginContract.Model {

    @Override
    public Observable<BaseObjectBean<LoginBean>> login(String phone,String password,String channel) {
        return RetrofitClient.getInstance().getApi().login(phone,password,channel);
    }

    @Override
    public Observable<BaseObjectBean<VerifyBean>> getVerifyCode(String phone) {
        // Maps to the API's getUserCode endpoint with the phone number only.
        return RetrofitClient.getInstance().getApi().getUserCode(phone);
    }

    @Override
    public Observable<BaseObjectBean<VersionControlBean>> getVersionControlInfo(String version) {
        return RetrofitClient.getInstance().getApi().getVersionControl(version);
    }
}
