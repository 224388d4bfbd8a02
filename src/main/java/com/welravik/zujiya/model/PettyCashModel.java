/*
 * Backs the petty-cash screen of PettyCashContract with seven stateless request methods. They
 * cover banners, tips, topics and a paged product list for display, a CashJumpBean lookup for a
 * banner id, and click reports for ads and products. Every method fetches the API from the
 * RetrofitClient singleton at call time and returns its Observable directly, so subscribers handle
 * threading and read the typed payload out of BaseObjectBean.
 */
package com.welravik.zujiya.model;

import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.CashAdClickResponse;
import com.welravik.zujiya.bean.CashBannerBean;
import com.welravik.zujiya.bean.CashJumpBean;
import com.welravik.zujiya.bean.CashProClickResponse;
import com.welravik.zujiya.bean.CashProductData;
import com.welravik.zujiya.bean.CashTipsBean;
import com.welravik.zujiya.bean.CashTopicBean;
import com.welravik.zujiya.contract.PettyCashContract;
import com.welravik.zujiya.http.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public class PettyCashModel implements PettyCashContract.Model {
    @Override
    public Observable<BaseObjectBean<List<CashBannerBean>>> getBanner() {
        return RetrofitClient.getInstance().getApi().getCashBannerBean();
    }

    @Override
    public Observable<BaseObjectBean<List<CashTipsBean>>> getTips() {
        return RetrofitClient.getInstance().getApi().getCashTipsBean();
    }

    /**
     * Takes a banner id and returns its CashJumpBean; the id is not checked locally, so an unknown
     * id is left for the server to answer.
     */
    @Override
    public Observable<BaseObjectBean<CashJumpBean>> getBannerJump(int id) {
        return RetrofitClient.getInstance().getApi().getCashJumpBean(id);
    }

    @Override
    public Observable<BaseObjectBean<List<CashTopicBean>>> getCashTopic() {
        return RetrofitClient.getInstance().getApi().getCashTopicBean();
    }

    /**
     * page and pageSize go to the API as-is, with no local bounds check; callers keep and advance
     * the page number themselves between loads.
     */
    @Override
    public Observable<BaseObjectBean<CashProductData>> getCashProduct(int page, int pageSize) {
        return RetrofitClient.getInstance().getApi().getCashProductBean(page, pageSize);
    }

    /**
     * Both click reports forward only the id and return a typed reply, CashAdClickResponse here
     * and CashProClickResponse for products, rather than a bare Object.
     */
    @Override
    public Observable<BaseObjectBean<CashAdClickResponse>> cashAdClick(int adId) {
        return RetrofitClient.getInstance().getApi().cashAdClick(adId);
    }

    @Override
    public Observable<BaseObjectBean<CashProClickResponse>> cashProductClick(int productId) {
        return RetrofitClient.getInstance().getApi().cashProductClick(productId);
    }
}
