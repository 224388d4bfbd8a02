/*
 * Provides the main screen's requests for user info, a channel activation call and the face style
 * setting. Each one is forwarded to the shared Retrofit API and returned as an Observable.
 */
package com.welravik.zujiya.model;

import com.welravik.zujiya.bean.ApplicationConfigBean;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.FaceStyleBean;
import com.welravik.zujiya.bean.UserInfoBean;
import com.welravik.zujiya.contract.MainContract;
import com.welravik.zujiya.http.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

/**
 * 描述: 主界面
 */
public class MainModel implements MainContract.Model {
    @Override
    public Observable<BaseObjectBean<UserInfoBean>> getUserInfo() {
        return RetrofitClient.getInstance().getApi().getUserInfo();
    }

    @Override
    public Observable<BaseObjectBean<Object>> active(String channel) {
        // The channel string is sent as given; the Object payload leaves only the wrapper to
        // inspect.
        return RetrofitClient.getInstance().getApi().active(channel);
    }

    @Override
    public Observable<BaseObjectBean<FaceStyleBean>> getFaceStyle() {
        return RetrofitClient.getInstance().getApi().getFaceStyle();
    }

    @Override
    public Observable<BaseObjectBean<ApplicationConfigBean>> getApplicationConfig() {
        return null;
    }
}
