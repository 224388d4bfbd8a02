/*
 * Signs the user out for SettingContract by calling the sign-out API; any local session clearing
 * is left to whoever subscribes.
 */
package com.welravik.zujiya.model;

import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.contract.SettingContract;
import com.welravik.zujiya.http.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

public class SettingModel implements SettingContract.Model {

    /**
     * 退出登录
     *
     * @return
     */
    @Override
    public Observable<BaseObjectBean<Object>> userSignOut() {
        return RetrofitClient.getInstance().getApi().userSignOut();
    }
}
