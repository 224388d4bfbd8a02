/*
 * Drives the real-name verification screen. Each public method asks TrueNameModel for one server
 * call, then uses RxScheduler to run the request on an IO thread and deliver the result on the
 * main thread, and binds the subscription to the view through bindAutoDispose. Every response is
 * wrapped in a BaseObjectBean, and the presenter maps its numeric code to one callback on the
 * view. In every method except getFaceRecognitionResult, code 4005 calls reLogin and any stream
 * error becomes a failure callback with a fixed message. The presenter keeps no state of its own
 * between calls besides the model.
 */
package com.welravik.zujiya.presenter;

import android.util.Log;

import com.welravik.zujiya.base.BasePresenter;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.FaceRecognitionResultBean;
import com.welravik.zujiya.bean.FaceTokenBean;
import com.welravik.zujiya.bean.IdCardRequestBean;
import com.welravik.zujiya.bean.IdCardResponseBean;
import com.welravik.zujiya.bean.OssTokenBean;
import com.welravik.zujiya.bean.TrueNameRequestBean;
import com.welravik.zujiya.bean.TrueNameResponseBean;
import com.welravik.zujiya.contract.TrueNameContract;
import com.welravik.zujiya.http.RxScheduler;
import com.welravik.zujiya.model.TrueNameModel;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 实名认证
 */
public class TrueNamePresenter extends BasePresenter<TrueNameContract.View> implements TrueNameContract.Presenter {
    private final static String TAG = "TrueNamePresenter";
    /**
     * Built once in the constructor and reused for every request; it is the only source of the
     * Observables subscribed to below.
     */
    private final TrueNameModel mModel;

    public TrueNamePresenter() {
        this.mModel = new TrueNameModel();
    }

    @Override
    public void getOssToken() {
        // Without an attached view there is nowhere to deliver the result, so no request is made
        // at all; mView is also dereferenced right below for bindAutoDispose.
        if (!isViewAttached()) {
            return;
        }
        // compose switches threads before to() attaches the view's auto-dispose scope, so the view
        // callbacks in onNext and onError run on the main thread.
        mModel.getOssToken()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<OssTokenBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectBean<OssTokenBean> value) {
                        // Dispatch on the server code: 200 passes the payload to the success
                        // callback, 4005 calls reLogin, and any other code shows the server's own
                        // message through the failure callback.
                        if (200 == value.getCode()) {
                            mView.getOssTokenSuccess(value.getData());
                        } else if (4005 == value.getCode()) {
                            mView.reLogin();
                        } else {
                            mView.getOssTokenFailed(value.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error from the stream ends here instead of in onNext, and the view
                        // gets a fixed message rather than the exception text.
                        mView.getOssTokenFailed("服务异常");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void submitTrueName(IdCardRequestBean idCardRequestBean) {
        if (!isViewAttached()) {
            return;
        }
        mModel.submitTrueName(idCardRequestBean)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<IdCardResponseBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(BaseObjectBean<IdCardResponseBean> value) {
                        // Unlike getOssToken, code 4024 is split out to trueNameAlready, so the
                        // view can treat an already-verified user apart from a plain failure; 1043
                        // and unlisted codes both reach submitTrueNameFailed with the server's
                        // message.
                        if (200 == value.getCode()) {
                            mView.submitTrueNameSuccess(value.getData());
                        } else if (4005 == value.getCode()) {
                            //登录过期
                            mView.reLogin();
                        } else if (1043 == value.getCode()) {
                            //实名认证失败
                            mView.submitTrueNameFailed(value.getMessage());
                        } else if (4024 == value.getCode()) {
                            mView.trueNameAlready();
                        } else {
                            //其他情况
                            mView.submitTrueNameFailed(value.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.submitTrueNameFailed("服务异常");
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    @Override
    public void submitTrueNameFace(IdCardRequestBean idCardRequestBean) {
        // No isViewAttached check comes before this call, so mView must be set when the method is
        // invoked.
        mModel.submitTrueNameFace(idCardRequestBean)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<IdCardResponseBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(BaseObjectBean<IdCardResponseBean> value) {
                        // Same code mapping as submitTrueName, but success and failure go to the
                        // face-specific callbacks, while 4024 still shares trueNameAlready.
                        if (200 == value.getCode()) {
                            mView.submitTrueNameFaceSuccess(value.getData());
                        } else if (4005 == value.getCode()) {
                            //登录过期
                            mView.reLogin();
                        } else if (1043 == value.getCode()) {
                            //实名认证失败
                            mView.submitTrueNameFaceFailed(value.getMessage());
                        } else if (4024 == value.getCode()) {
                            mView.trueNameAlready();
                        } else {
                            //其他情况
                            mView.submitTrueNameFaceFailed(value.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.submitTrueNameFaceFailed("服务异常");
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    @Override
    public void setTrueName(TrueNameRequestBean trueNameRequestBean) {
        if (!isViewAttached()) {
            return;
        }
        mModel.setTrueName(trueNameRequestBean)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<TrueNameResponseBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<TrueNameResponseBean> value) {
                        // Only 4005 is singled out here; every other non-200 code, including 4024,
                        // goes to setTrueNameFailed.
                        if (200 == value.getCode()) {
                            mView.setTrueNameSuccess(value.getData());
                        } else if (4005 == value.getCode()) {
                            mView.reLogin();
                        } else {
                            mView.setTrueNameFailed(value.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.setTrueNameFailed("服务异常");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void getLiveToken(String platformType) {
        if (!isViewAttached()) {
            return;
        }
        mModel.getLiveToken(platformType)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<FaceTokenBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectBean<FaceTokenBean> value) {
                        if (200 == value.getCode()) {
                            mView.getLiveTokenSuccessful(value.getData());
                        } else if (4037 == value.getCode()) {
                            mView.authAlready();
                        } else if (4005 == value.getCode()) {
                            mView.reLogin();
                        } else {
                            mView.getLiveTokenFailed(value.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getLiveTokenFailed("服务异常");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void getFaceRecognitionResult(String platformType, String id) {
        // Called without an isViewAttached check, like submitTrueNameFace, so the view must be
        // attached when this runs.
        mModel.getFaceRecognitionResult(platformType, id)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<FaceRecognitionResultBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(BaseObjectBean<FaceRecognitionResultBean> value) {
                        // Only a 200 response reaches the view. Any other code is dropped without
                        // a callback, and errors below are only logged under TAG, so a screen
                        // waiting on this result gets no signal in those cases.
                        if (200 == value.getCode()) {
                            mView.getFaceRecognitionResultSuccessful(value.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "onError: " + e);
                    }

                    @Override
                    public void onComplete() {}
                });
    }
}
