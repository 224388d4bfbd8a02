/*
 * Backs the splash screen's three look-ups: the current user, version info, and version-control
 * data for a given version string. Each method checks for an attached view, asks SplashModel for
 * an observable, applies the RxScheduler transformer, binds it through the view's bindAutoDispose
 * converter and maps the reply to a success or failure callback. The three calls are independent
 * and none waits for another, so the view decides their order. Transport errors in all three go to
 * the view's onError.
 */
package com.welravik.zujiya.presenter;

import android.util.Log;

import com.welravik.zujiya.base.BasePresenter;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.UserInfoBean;
import com.welravik.zujiya.bean.VersionControlBean;
import com.welravik.zujiya.bean.VersionInfoBean;
import com.welravik.zujiya.contract.SplashContract;
import com.welravik.zujiya.http.RxScheduler;
import com.welravik.zujiya.model.SplashModel;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class SplashPresenter extends BasePresenter<SplashContract.View> implements SplashContract.Presenter {
    private final SplashModel mModel;
    /**
     * Log tag used only by the user-info request; the other two requests do not log.
     */
    private String TAG = "SplashPresenter";

    public SplashPresenter() {
        this.mModel = new SplashModel();
    }

    @Override
    public void getUserInfo() {
        // No view, no request: the model is not called and no callback fires.
        if (!isViewAttached()) return;

        mModel.getUserInfo().compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<UserInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<UserInfoBean> bean) {
                        // The whole reply is logged at debug level before any branching, so
                        // replies with failing codes are recorded too.
                        Log.d(TAG, "onNext: " + bean);
                        // Only code 200 counts as success. Both 4005 and every other code end in
                        // getUserInfoFailed, so this request never calls reLogin.
                        if (200 == bean.getCode()) {
                            mView.getUserInfoSuccess(bean.getData());
                        } else if (4005 == bean.getCode()) {
                            mView.getUserInfoFailed();
                        } else {
                            mView.getUserInfoFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The log gets the exception's toString, which includes its class name,
                        // while the view only receives getMessage.
                        Log.d(TAG, "onError: " + e.toString());
                        mView.onError(e.getMessage());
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
                .subscribe(new Observer<BaseObjectBean<VersionInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<VersionInfoBean> bean) {
                        // As with user info, 4005 is not handled separately: any code but 200
                        // calls getVersionFailed without the server message.
                        if (200 == bean.getCode()) {
                            mView.getVersionSuccess(bean.getData());
                        } else if (4005 == bean.getCode()) {
                            mView.getVersionFailed();
                        } else {
                            mView.getVersionFailed();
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
    public void getVersionControlInfo(String version) {
        if (!isViewAttached()) return;

        mModel.getVersionControlInfo(version).compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<VersionControlBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<VersionControlBean> bean) {
                        // Unlike the other two requests, failures here pass the server message on,
                        // for both 4005 and any other non-200 code, so the view can show why the
                        // version-control check failed.
                        if (200 == bean.getCode()) {
                            mView.getVersionControlInfoSuccess(bean.getData());
                        } else if (4005 == bean.getCode()) {
                            mView.getVersionControlInfoFailed(bean.getMessage());
                        } else {
                            mView.getVersionControlInfoFailed(bean.getMessage());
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
}
