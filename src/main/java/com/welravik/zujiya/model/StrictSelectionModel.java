/*
 * Loads the two merchant lists for StrictSelectionContract: hot merchants and merchant categories.
 * Neither takes arguments. Each fetches the API from the RetrofitClient singleton per call and
 * returns its Observable of a list wrapped in BaseObjectBean, without filtering or caching.
 */
package com.welravik.zujiya.model;

import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.MerchantBean;
import com.welravik.zujiya.bean.MerchantCategoryBean;
import com.welravik.zujiya.contract.StrictSelectionContract;
import com.welravik.zujiya.http.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public class StrictSelectionModel implements StrictSelectionContract.Model {

    /**
     * 获取热门商家
     *
     * @return
     */
    @Override
    public Observable<BaseObjectBean<List<MerchantBean>>> getHotMerchant() {
        return RetrofitClient.getInstance().getApi().getHotMerchant();
    }

    /**
     * 获取商家分类
     *
     * @return
     */
    @Override
    public Observable<BaseObjectBean<List<MerchantCategoryBean>>> getMerchantCategory() {
        return RetrofitClient.getInstance().getApi().getMerchantCategory();
    }
}
