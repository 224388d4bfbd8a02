/*
 * Drives the home screen's six independent loads: banner, tips, gold service list, hot phones,
 * phone categories and version info. Each public method checks that a view is attached, asks the
 * HomeModel in mModel for a response stream, passes it through RxScheduler's transformer and the
 * view's bindAutoDispose converter, and subscribes. Every response is wrapped in BaseObjectBean,
 * and its code picks the view callback. Code 200 delivers the data, and 4005 asks the view to log
 * in again, except for version info. Any other code reports failure. The methods share only mModel
 * and mView, and no call order is required between them.
 */
package com.welravik.zujiya.presenter;

import com.welravik.zujiya.base.BasePresenter;
import com.welravik.zujiya.bean.BannerBean;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.GoldCustomerServiceBean;
import com.welravik.zujiya.bean.HotPhoneBean;
import com.welravik.zujiya.bean.PhoneCategoryBean;
import com.welravik.zujiya.bean.TipsBean;
import com.welravik.zujiya.bean.VersionInfoBean;
import com.welravik.zujiya.contract.HomeContract;
import com.welravik.zujiya.http.RxScheduler;
import com.welravik.zujiya.model.HomeModel;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {

    /**
     * Created once in the constructor and reused by every request method; being final, the
     * presenter always talks to the same model instance.
     */
    private final HomeModel mModel;

    /**
     * Builds its own HomeModel instead of receiving one, so the model cannot be swapped from
     * outside.
     */
    public HomePresenter() {
        mModel = new HomeModel();
    }

    /**
     * 获取首页banner
     */
    @Override
    public void getBanner() {
        // Returns before any request is built when no view is attached; the chain below
        // dereferences mView for bindAutoDispose and for every callback, so this check has to come
        // first.
        if (!isViewAttached())
            return;
        // The model's stream is transformed by RxScheduler.Obs_io_main() first, then the view's
        // converter is applied with to(...), and subscribe runs on what that converter returns.
        mModel.getBanner()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<BannerBean>>>() {
                    // The Disposable is not stored here; ending the subscription is left to the
                    // converter obtained from mView.bindAutoDispose().
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseObjectBean<List<BannerBean>> bean) {
                        // Worked cases: code 200 passes bean.getData() to getBannerSuccessful,
                        // code 4005 calls reLogin without touching the data, and any other code,
                        // such as 500, calls getBannerFailed. The data is handed over as received,
                        // so an empty list reaches the view as an empty list.
                        if(200 == bean.getCode()){
                            mView.getBannerSuccessful(bean.getData());
                        }else if(4005 == bean.getCode()){
                            mView.reLogin();
                        }else {
                            mView.getBannerFailed();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Errors raised by the stream itself, as opposed to a delivered bean with
                        // a non-200 code, show the fixed text 服务异常 instead of the exception's own
                        // message.
                        mView.onError("服务异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取提示文字
     */
    @Override
    public void getTips() {
        // Same guard and pipeline as getBanner; only the model call and the view callbacks differ.
        if(!isViewAttached())
            return;
        mModel.getTips()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<TipsBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<List<TipsBean>> bean) {
                        // 200 hands the tips list to getTipsSuccessful, 4005 triggers reLogin, and
                        // all other codes go to getTipsFailed.
                        if(200 == bean.getCode()){
                            mView.getTipsSuccessful(bean.getData());
                        }else if(4005 == bean.getCode()){
                            mView.reLogin();
                        }else {
                            mView.getTipsFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError("服务异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取金牌服务列表
     */
    @Override
    public void getGoldService() {
        // Same attached-view guard and pipeline as the other home loads.
        if(!isViewAttached())
            return;
        mModel.getGoldService()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<GoldCustomerServiceBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<List<GoldCustomerServiceBean>> bean) {
                        // 200 delivers the gold service list to getGoldServicesSuccessful, 4005
                        // calls reLogin, anything else calls getGoldServicesFailed.
                        if(200 == bean.getCode()){
                            mView.getGoldServicesSuccessful(bean.getData());
                        }else if(4005 == bean.getCode()){
                            mView.reLogin();
                        }else {
                            mView.getGoldServicesFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError("服务异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取热门机型
     */
    @Override
    public void getHotPhone() {
        if(!isViewAttached())
            return;
        mModel.getHotPhone()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<HotPhoneBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<List<HotPhoneBean>> bean) {
                        // 200 passes the HotPhoneBean list to getHotPhoneSuccessful, 4005 calls
                        // reLogin, other codes call getHotPhoneFailed with no message.
                        if(200 == bean.getCode()){
                            mView.getHotPhoneSuccessful(bean.getData());
                        }else if(4005 == bean.getCode()){
                            mView.reLogin();
                        }else {
                            mView.getHotPhoneFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError("服务异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取机型分类
     */
    @Override
    public void getPhoneCategory() {
        if(!isViewAttached())
            return;
        mModel.getPhoneCategory()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<PhoneCategoryBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<List<PhoneCategoryBean>> bean) {
                        // 200 passes the category list to getPhoneCategorySuccessful, 4005 calls
                        // reLogin, other codes call getPhoneCategoryFailed.
                        if(200 == bean.getCode()){
                            mView.getPhoneCategorySuccessful(bean.getData());
                        }else if(4005 == bean.getCode()){
                            mView.reLogin();
                        }else {
                            mView.getPhoneCategoryFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError("服务异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取版本信息
     */
    @Override
    public void getVersionInfo() {
        if(!isViewAttached())
            return;
        mModel.getVersionInfo()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<VersionInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<VersionInfoBean> bean) {
                        // Unlike the other loads, code 4005 falls into an empty branch here, so
                        // the view receives no success, failure or reLogin call for it.
                        if (200 == bean.getCode()) {
                            mView.getVersionSuccess(bean.getData());
                        } else if(4005 == bean.getCode()){
                            // 需要登录时不做处理
                        }else{
                            mView.getVersionFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A stream error is reported through getVersionFailed, the same callback
                        // as an unexpected code, rather than through onError.
                        mView.getVersionFailed();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
