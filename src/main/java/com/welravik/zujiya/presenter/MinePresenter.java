/*
 * Supplies the personal center screen with settings, a banner, a second image set read with the
 * same MineBannerBean type, and ad click reports. The four subscribing methods each check that a
 * view is attached and fetch from the one shared model. Each passes the observable through
 * RxScheduler.Obs_io_main() and the view's bindAutoDispose(), then maps the reply code onto a
 * success callback, reLogin() for 4005, or a failure callback carrying the server message. None
 * depends on another's result, so they can run in any order.
 */
package com.welravik.zujiya.presenter;

import com.welravik.zujiya.base.BasePresenter;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.MineBannerBean;
import com.welravik.zujiya.bean.MineSetBean;
import com.welravik.zujiya.contract.MineContract;
import com.welravik.zujiya.http.RxScheduler;
import com.welravik.zujiya.model.MineModel;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 描述: 个人中心设置
 */
public class MinePresenter extends BasePresenter<MineContract.View> implements MineContract.Presenter {

    /**
     * The field is final and created with the presenter, so every method talks to the same model
     * instance.
     */
    private final MineModel mModel = new MineModel();

    @Override
    public void getUserInfo(String phone) {
        // Returns before touching the model when no view is attached.
        if (!isViewAttached()) {
            return;
        }
        mModel.getUserInfo(phone);
    }

    /**
     * Loads the personal center settings. As with the banner, image and report requests below,
     * transport errors are passed to the view.
     */
    @Override
    public void getMineSet() {
        if (!isViewAttached()) {
            return;
        }
        // The guard above must come before this line, because mView.bindAutoDispose() is evaluated
        // while the chain is built, before any reply arrives.
        mModel.getMineSet().compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<MineSetBean>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseObjectBean<MineSetBean> mineSetBeanBaseObjectBean) {
                        // For example, code 200 hands getData() to getMineSetSuccessful, and 4005
                        // calls only reLogin(). A reply with code 500 would pass its message to
                        // getMineSetFailed.
                        if (200 == mineSetBeanBaseObjectBean.getCode()) {
                            mView.getMineSetSuccessful(mineSetBeanBaseObjectBean.getData());
                        } else if (4005 == mineSetBeanBaseObjectBean.getCode()) {
                            mView.reLogin();
                        } else {
                            mView.getMineSetFailed(mineSetBeanBaseObjectBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // getMineSetFailed covers only a reply that arrived with an unexpected
                        // code; a request that got no reply takes this path instead.
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    @Override
    public void getMineBannerBean() {
        if (!isViewAttached()) {
            return;
        }
        mModel.getMineBannerBean().compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<MineBannerBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseObjectBean<MineBannerBean> mineBannerBeanBaseObjectBean) {
                        // Same three-way mapping as getMineSet, ending in the getMineBanner
                        // callbacks.
                        if (200 == mineBannerBeanBaseObjectBean.getCode()) {
                            mView.getMineBannerSuccessful(mineBannerBeanBaseObjectBean.getData());
                        } else if (4005 == mineBannerBeanBaseObjectBean.getCode()) {
                            mView.reLogin();
                        } else {
                            mView.getMineBannerFailed(mineBannerBeanBaseObjectBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void adReport(int id) {
        if (!isViewAttached()) {
            return;
        }
        // The id is passed to the model unchanged.
        mModel.adReport(id).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<Object>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseObjectBean<Object> objectBaseObjectBean) {
                        // Both adReportSuccessful and adReportFailed receive getMessage(); the
                        // Object data of the reply is not read.
                        if (200 == objectBaseObjectBean.getCode()) {
                            mView.adReportSuccessful(objectBaseObjectBean.getMessage());
                        } else if (4005 == objectBaseObjectBean.getCode()) {
                            mView.reLogin();
                        } else {
                            mView.adReportFailed(objectBaseObjectBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A report that fails in transport comes out through the same onError as
                        // the screen's data loads, so the view cannot tell them apart by callback
                        // alone.
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getMineBImageBean() {
        if (!isViewAttached()) {
            return;
        }
        // Reads the same MineBannerBean type as getMineBannerBean but from a separate model call,
        // and reports through the getMineBImg callbacks, so the two load independently.
        mModel.getMineBImageBean().compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<MineBannerBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseObjectBean<MineBannerBean> mineBannerBeanBaseObjectBean) {
                        if (200 == mineBannerBeanBaseObjectBean.getCode()) {
                            mView.getMineBImgSuccessful(mineBannerBeanBaseObjectBean.getData());
                        } else if (4005 == mineBannerBeanBaseObjectBean.getCode()) {
                            mView.reLogin();
                        } else {
                            mView.getMineBImgFailed(mineBannerBeanBaseObjectBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The throwable's message may be null, and onError receives it as is.
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
