/*
 * Declares the petty cash screen's calls: banners, scrolling tips, cash topics, a paged hot
 * product list, a banner's jump target by id, and click reports for ads and products. Every model
 * call returns an RxJava Observable of BaseObjectBean. The view pairs each call with a success
 * callback and a failure callback, and only the two click failures carry a message.
 */
package com.welravik.zujiya.contract;

import com.welravik.zujiya.base.BaseView;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.CashAdClickResponse;
import com.welravik.zujiya.bean.CashBannerBean;
import com.welravik.zujiya.bean.CashJumpBean;
import com.welravik.zujiya.bean.CashProClickResponse;
import com.welravik.zujiya.bean.CashProductData;
import com.welravik.zujiya.bean.CashTipsBean;
import com.welravik.zujiya.bean.CashTopicBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface PettyCashContract {

    interface Model {
        Observable<BaseObjectBean<List<CashBannerBean>>> getBanner();

        Observable<BaseObjectBean<List<CashTipsBean>>> getTips();

        Observable<BaseObjectBean<List<CashTopicBean>>> getCashTopic();

        /**
         * Pages through hot products with int page and size. The result comes back as one
         * CashProductData rather than a bare list, unlike banners, tips and topics.
         */
        Observable<BaseObjectBean<CashProductData>> getCashProduct(int page, int size);

        /**
         * Resolves where a banner leads, by the banner's id, into a CashJumpBean.
         */
        Observable<BaseObjectBean<CashJumpBean>> getBannerJump(int id);

        /**
         * Reports an ad click by adId. Its CashAdClickResponse type matches the parameter of the
         * view's cashAdClickSuccessFul.
         */
        Observable<BaseObjectBean<CashAdClickResponse>> cashAdClick(int adId);

        Observable<BaseObjectBean<CashProClickResponse>> cashProductClick(int productId);
    }

    interface View extends BaseView {

        void getBannerSuccessful(List<CashBannerBean> cashBannerBeans);

        void getBannerFailed();

        void getTipsSuccessful(List<CashTipsBean> cashTipsBeans);

        void getTipsFailed();

        void getCashTopicSuccessful(List<CashTopicBean> cashTopicBeans);

        void getCashTopicFailed();

        //获取轮播图跳转失败
        void getBannerJumpFailed();

        //获取轮播图跳转成功
        void getBannerJumpSuccessful(CashJumpBean cashJumpBean);

        //获取热门铂金商品成功
        void getCashProductSuccessful(CashProductData cashProductData);

        //获取热门铂金商品失败
        void getCashProductFailed();

        //轮播图点击成功
        void cashAdClickSuccessFul(CashAdClickResponse cashAdClickResponse);

        //轮播图点击失败
        void cashAdClickFailed(String msg);

        //热门铂金商品点击成功
        void getCashClickSuccess(CashProClickResponse bean);

        //热门铂金商品点击失败
        void getCashClickFailed(String msg);
    }

    interface Presenter {
        //获取轮播图
        void getBanner();

        //查询消息滚动
        void getTips();

        //获取铂金周转主题列表
        void getCashTopic();

        //获取消息轮播跳转信息
        void getBannerJump(int id);

        //获取热门铂金商品
        void getCashProduct(int page, int size);

        /**
         * Reports a banner ad click by a single int id, matching the model's cashAdClick.
         */
        void cashAdClick(int positionId);

        void cashProductClick(int productId);
    }
}
