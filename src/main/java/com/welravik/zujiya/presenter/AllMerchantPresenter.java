/*
 * Drives a merchant listing screen through one AllMerchantModel. It fetches topics, categories,
 * two banner lists, version info, a MineBannerBean and an H5 tutorial, and it sends click and ad
 * reports. Every method checks isViewAttached, composes the model's Observable with RxScheduler's
 * transformer, converts it with the view's bindAutoDispose and subscribes an anonymous Observer.
 * Most fetches send code 200 to a success callback with getData, 4005 to reLogin, and other codes
 * to a failure callback with the server message. The three click methods ignore both responses and
 * errors, and the methods share no state beyond the model, so they can be called in any order.
 */
package com.welravik.zujiya.presenter;

import com.welravik.zujiya.base.BasePresenter;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.H5Tutorial;
import com.welravik.zujiya.bean.MerchantBannerBBean;
import com.welravik.zujiya.bean.MerchantBannerBean;
import com.welravik.zujiya.bean.MerchantCategoryBeanNew;
import com.welravik.zujiya.bean.MerchantTopicBean;
import com.welravik.zujiya.bean.MineBannerBean;
import com.welravik.zujiya.bean.VersionInfoBeanNew;
import com.welravik.zujiya.contract.AllMerchantContract;
import com.welravik.zujiya.http.RxScheduler;
import com.welravik.zujiya.model.AllMerchantModel;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class AllMerchantPresenter extends BasePresenter<AllMerchantContract.View> implements AllMerchantContract.Presenter {

    /**
     * Set once in the constructor and shared by all eleven request methods; not final, though
     * nothing in this class reassigns it.
     */
    private AllMerchantModel mModel;

    public AllMerchantPresenter() {
        mModel = new AllMerchantModel();
    }

    @Override
    public void getMerchantTopic() {
        if (!isViewAttached()) return;
        mModel.getMerchantTopic().compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<MerchantTopicBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<List<MerchantTopicBean>> baseObjectBean) {
                        // A 200 response hands the topic list to the view; any code other than 200
                        // or 4005 passes the server's message to getMerchantTopicFailed.
                        if (200 == baseObjectBean.getCode()) {
                            mView.getMerchantTopicSuccessful(baseObjectBean.getData());
                        }else if (4005 == baseObjectBean.getCode()) {
                            mView.reLogin();
                        }else {
                            mView.getMerchantTopicFailed(baseObjectBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream errors skip the topic-specific failure callback and reach the
                        // view's generic onError with the exception message, which Throwable
                        // allows to be null.
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getMerchantCategory() {
        if (!isViewAttached()) return;
        mModel.getMerchantCategory().compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<MerchantCategoryBeanNew>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<List<MerchantCategoryBeanNew>> baseObjectBean) {
                        // Same three-way split as the topic request, using the category callbacks.
                        if (200 == baseObjectBean.getCode()) {
                            mView.getMerchantCategorySuccessful(baseObjectBean.getData());
                        } else if (4005 == baseObjectBean.getCode()) {
                            mView.reLogin();
                        } else {
                            mView.getMerchantCategoryFailed(baseObjectBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getMerchantBanner() {
        if (!isViewAttached()) return;
        mModel.getMerchantBanner().compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<MerchantBannerBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<List<MerchantBannerBean>> baseObjectBean) {
                        // Failure here uses getMerchantBannerFailed, which getMerchantBBanner also
                        // calls, so the view receives failures from both banner lists through one
                        // callback.
                        if (200 == baseObjectBean.getCode()) {
                            mView.getMerchantBannerSuccessFul(baseObjectBean.getData());
                        }else if (4005 == baseObjectBean.getCode()) {
                            mView.reLogin();
                        }else {
                            mView.getMerchantBannerFailed(baseObjectBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void merchantBannerClick(int id) {
        if (!isViewAttached()) return;
        // Sends the click for the given banner id; the observer below ignores the response and any
        // error, so the view gets no callback either way.
        mModel.merchantBannerClick(id).compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose()).subscribe(new Observer<BaseObjectBean<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseObjectBean<Object> baseObjectBean) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void merchantClick(int id) {
        if (!isViewAttached()) return;
        // Same pattern as merchantBannerClick, applied to a merchant id.
        mModel.merchantClick(id).compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose()).subscribe(new Observer<BaseObjectBean<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseObjectBean<Object> baseObjectBean) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getVersionInfo() {
        if (!isViewAttached()) return;
        mModel.getVersionInfo().compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<VersionInfoBeanNew>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<VersionInfoBeanNew> baseObjectBean) {
                        // A 4005 code triggers nothing here, because the else-if reports failure
                        // only when the code is neither 200 nor 4005. For example, code 4005
                        // leaves the screen unchanged, while code 500 calls getVersionFailed with
                        // the server message.
                        if (200 == baseObjectBean.getCode()) {
                            mView.getVersionSuccess(baseObjectBean.getData());
                        }else if (4005 != baseObjectBean.getCode()) {
                            mView.getVersionFailed(baseObjectBean.getMessage());
                        }
                    }

                    // Stream errors are dropped, so a version request that fails in transport
                    // produces no view call.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getMineBannerBean() {
        if (!isViewAttached()) return;
        mModel.getMineBannerBean().compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<MineBannerBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<MineBannerBean> baseObjectBean) {
                        // The MineBannerBean is a single object, not a list, and goes to the view
                        // unchanged on 200.
                        if (200 == baseObjectBean.getCode()) {
                            mView.getMineBannerSuccessful(baseObjectBean.getData());
                        }else if (4005 == baseObjectBean.getCode()) {
                            mView.reLogin();
                        }else {
                            mView.getMineBannerFailed(baseObjectBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void adReport(int id) {
        if (!isViewAttached()) return;
        mModel.adReport(id).compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<Object> baseObjectBean) {
                        if (200 == baseObjectBean.getCode()) {
                            // On 200 the view receives getMessage, not getData; the Object payload
                            // is never read.
                            mView.adReportSuccessful(baseObjectBean.getMessage());
                        }else if (4005 == baseObjectBean.getCode()) {
                            mView.reLogin();
                        }else {
                            mView.adReportFailed(baseObjectBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getMerchantBBanner() {
        if (!isViewAttached()) return;
        mModel.getMerchantBBanner().compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<MerchantBannerBBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<List<MerchantBannerBBean>> baseObjectBean) {
                        if (200 == baseObjectBean.getCode()) {
                            // Success uses the separate BSuccessFul callback, while failure shares
                            // the banner failure callback.
                            mView.getMerchantBannerBSuccessFul(baseObjectBean.getData());
                        }else if (4005 == baseObjectBean.getCode()) {
                            mView.reLogin();
                        }else {
                            mView.getMerchantBannerFailed(baseObjectBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void merchantBannerBClick(int id) {
        if (!isViewAttached()) return;
        // Sends the click for id through merchantBannerBClick; as with the other click methods,
        // the response and errors are ignored.
        mModel.merchantBannerBClick(id).compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<Object> baseObjectBean) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getH5Tutorial() {
        if (!isViewAttached()) return;
        mModel.getH5Tutorial().compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<H5Tutorial>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<H5Tutorial> baseObjectBean) {
                        if (200 == baseObjectBean.getCode()) {
                            mView.getH5TutorialSuccessful(baseObjectBean.getData());
                        }else if (4005 == baseObjectBean.getCode()) {
                            mView.reLogin();
                        }else {
                            mView.getH5TutorialFailed(baseObjectBean.getMessage());
                        }
                    }

                    // Errors are dropped here, so the view hears back only when a response with
                    // some code actually arrives.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
