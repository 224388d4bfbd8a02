/*
 * Serves the splash screen's startup queries for SplashContract: current user info, the latest
 * version info, the version state for a given version code, and the version-control settings for a
 * given type. Each is a single pass-through to the API via the RetrofitClient singleton. The calls
 * share no state and need no order, so the presenter decides the sequence.
 */
package com.welravik.zujiya.model;

import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.UserInfoBean;
import com.welravik.zujiya.bean.VersionControlBean;
import com.welravik.zujiya.bean.VersionInfoBean;
import com.welravik.zujiya.bean.VersionStateBean;
import com.welravik.zujiya.contract.SplashContract;
import com.welravik.zujiya.http.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

public class SplashModel implements SplashContract.Model {

    @Override
    public Observable<BaseObjectBean<UserInfoBean>> getUserInfo() {
        return RetrofitClient.getInstance().getApi().getUserInfo();
    }

    /**
     * 获取版本更新
     *
     * @return
     */
    @Override
    public Observable<BaseObjectBean<VersionInfoBean>> getVersionInfo() {
        return RetrofitClient.getInstance().getApi().getVersionInfo();
    }

    /**
     * 获取当前用户版本状态
     *
     * @param version_code
     * @return
     */
    @Override
    public Observable<BaseObjectBean<VersionStateBean>> getVersionState(int version_code) {
        return RetrofitClient.getInstance().getApi().getVersionState(version_code);
    }

    /**
     * 获取总控
     *
     * @return
     */
    @Override
    public Observable<BaseObjectBean<VersionControlBean>> getVersionControlInfo(String type) {
        // type is forwarded as-is to the version-control endpoint.
        return RetrofitClient.getInstance().getApi().getVersionControl(type);
    }
}
