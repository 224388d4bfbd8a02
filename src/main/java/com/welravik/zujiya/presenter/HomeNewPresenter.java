/*
 * Fetches the home screen's pieces (banner, tips, horizontal and vertical topics, an AdF4 block,
 * phone categories and version info) and reports ad events through HomeNewModel. Every method
 * follows one shape: it returns early with no attached view, passes the model's observable through
 * RxScheduler.Obs_io_main() and the view's bindAutoDispose() converter, then maps the wrapped
 * response's code to a success, reLogin or failed callback. Each call creates its own subscription
 * and shares no state with the others, so the view may call them in any order. No method here
 * shows or hides a loading indicator.
 */
package com.welravik.zujiya.presenter;

import com.welravik.zujiya.base.BasePresenter;
import com.welravik.zujiya.bean.AdF4;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.HomeBannerBean;
import com.welravik.zujiya.bean.HomeHorTopicBean;
import com.welravik.zujiya.bean.HomeVerTopicBean;
import com.welravik.zujiya.bean.PhoneCategoryBean;
import com.welravik.zujiya.bean.TipsBean;
import com.welravik.zujiya.bean.VersionInfoBeanNew;
import com.welravik.zujiya.contract.HomeNewContract;
import com.welravik.zujiya.http.RxScheduler;
import com.welravik.zujiya.model.HomeNewModel;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class HomeNewPresenter extends BasePresenter<HomeNewContract.View> implements HomeNewContract.Presenter {
    /**
     * Not final, but assigned only in the constructor and never replaced.
     */
    private HomeNewModel mModel;

    public HomeNewPresenter() {
        super();
        mModel = new HomeNewModel();
    }

    @Override
    public void getBanner() {
        // Without an attached view no request is made, so the view never hears about the skipped
        // call.
        if (!isViewAttached()) {
            return;
        }

        // The banner list is passed as returned by getData(); an empty list still counts as
        // success when the code is 200.
        mModel.getBanner()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<HomeBannerBean>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseObjectBean<List<HomeBannerBean>> listBaseObjectBean) {
                        // Example: code 200 calls getBannerSuccessful with the list, 4005 calls
                        // reLogin, and a code such as 500 passes getMessage() to getBannerFailed.
                        if (200 == listBaseObjectBean.getCode()) {
                            mView.getBannerSuccessful(listBaseObjectBean.getData());
                        } else if (4005 == listBaseObjectBean.getCode()) { //登录失效
                            mView.reLogin();
                        } else {
                            mView.getBannerFailed(listBaseObjectBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Errors go to the generic onError with only the message, which can be
                        // null; getBannerFailed is not called for them.
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getTips() {
        if (!isViewAttached()) {
            return;
        }

        // Same routing as getBanner, with the tips list and the tips callbacks.
        mModel.getTips()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<TipsBean>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseObjectBean<List<TipsBean>> listBaseObjectBean) {
                        if (200 == listBaseObjectBean.getCode()) {
                            mView.getTipsSuccessful(listBaseObjectBean.getData());
                        } else if (4005 == listBaseObjectBean.getCode()) { //登录失效
                            mView.reLogin();
                        } else {
                            mView.getTipsFailed(listBaseObjectBean.getMessage());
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
    public void getHomeHorTopic() {
        if (!isViewAttached()) {
            return;
        }

        // Horizontal topics use the same 200, 4005 and other-code routing as getBanner.
        mModel.getHomeHorTopic()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<HomeHorTopicBean>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseObjectBean<List<HomeHorTopicBean>> listBaseObjectBean) {
                        if (200 == listBaseObjectBean.getCode()) {
                            mView.getHomeHorTopicSuccessful(listBaseObjectBean.getData());
                        } else if (4005 == listBaseObjectBean.getCode()) { //登录失效
                            mView.reLogin();
                        } else {
                            mView.getHomeHorTopicFailed(listBaseObjectBean.getMessage());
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
    public void getAdF4() {
        if (!isViewAttached()) {
            return;
        }

        // Unlike the list endpoints, the payload here is a single AdF4 object handed straight to
        // getAdF4Successful.
        mModel.getAdF4()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<AdF4>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseObjectBean<AdF4> adF4BaseObjectBean) {
                        if (200 == adF4BaseObjectBean.getCode()) {
                            mView.getAdF4Successful(adF4BaseObjectBean.getData());
                        } else if (4005 == adF4BaseObjectBean.getCode()) { //登录失效
                            mView.reLogin();
                        } else {
                            mView.getAdF4Failed(adF4BaseObjectBean.getMessage());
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
    public void getHomeVerTopic() {
        if (!isViewAttached()) {
            return;
        }

        // Vertical topics mirror getHomeHorTopic with their own response type and callbacks.
        mModel.getHomeVerTopic()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<HomeVerTopicBean>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseObjectBean<List<HomeVerTopicBean>> listBaseObjectBean) {
                        if (200 == listBaseObjectBean.getCode()) {
                            mView.getHomeVerTopicSuccessful(listBaseObjectBean.getData());
                        } else if (4005 == listBaseObjectBean.getCode()) { //登录失效
                            mView.reLogin();
                        } else {
                            mView.getHomeVerTopicFailed(listBaseObjectBean.getMessage());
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
    public void getPhoneCategory() {
        if (!isViewAttached()) {
            return;
        }

        // Phone categories follow the same pattern and report failures only through
        // getPhoneCategoryFailed or onError.
        mModel.getPhoneCategory()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<PhoneCategoryBean>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseObjectBean<List<PhoneCategoryBean>> listBaseObjectBean) {
                        if (200 == listBaseObjectBean.getCode()) {
                            mView.getPhoneCategorySuccessful(listBaseObjectBean.getData());
                        } else if (4005 == listBaseObjectBean.getCode()) { //登录失效
                            mView.reLogin();
                        } else {
                            mView.getPhoneCategoryFailed(listBaseObjectBean.getMessage());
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
    public void getVersionInfo() {
        if (!isViewAttached()) {
            return;
        }

        // Version checking differs from the other methods in its 4005 and onError handling below.
        mModel.getVersionInfo()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<VersionInfoBeanNew>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseObjectBean<VersionInfoBeanNew> versionInfoBeanNewBaseObjectBean) {
                        // With code 4005 neither reLogin nor getVersionFailed is called, so the
                        // view receives nothing for that response.
                        if (200 == versionInfoBeanNewBaseObjectBean.getCode()) {
                            mView.getVersionSuccess(versionInfoBeanNewBaseObjectBean.getData());
                        } else if (4005 == versionInfoBeanNewBaseObjectBean.getCode()) {
                            //登录失效时不提示版本检查失败
                        } else {
                            mView.getVersionFailed(versionInfoBeanNewBaseObjectBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Failures go to getVersionFailed rather than the generic onError, so the
                        // view sees a transport failure and a non-200 response through the same
                        // callback.
                        mView.getVersionFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void adReport(int ad_material_id) {
        if (!isViewAttached()) {
            return;
        }

        // The ad material id is forwarded unchanged, and the response payload is typed only as
        // Object.
        mModel.adReport(ad_material_id)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<Object>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseObjectBean<Object> objectBaseObjectBean) {
                        if (200 == objectBaseObjectBean.getCode()) {
                            // The success callback receives getMessage(); the payload from
                            // getData() is not read.
                            mView.adReportSuccessful(objectBaseObjectBean.getMessage());
                        } else if (4005 == objectBaseObjectBean.getCode()) { //登录失效
                            mView.reLogin();
                        } else {
                            mView.adReportFailed(objectBaseObjectBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // As with the list endpoints, a failed report reaches the generic onError
                        // rather than adReportFailed.
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
