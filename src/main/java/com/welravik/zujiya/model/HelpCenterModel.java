/*
 * Loads the help center entries as a list wrapped in BaseObjectBean. It returns the Observable
 * from the shared Retrofit API without subscribing to it.
 */
package com.welravik.zujiya.model;

import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.HelpCenterBean;
import com.welravik.zujiya.contract.HelpCenterContract;
import com.welravik.zujiya.http.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * 描述: 帮助中心
 */
public class HelpCenterModel implements HelpCenterContract.Model {
    @Override
    public Observable<BaseObjectBean<List<HelpCenterBean>>> getHelpCenterData(String keyWord) {
        return RetrofitClient.getInstance().getApi().getHelpCenterDate();
    }
}
