/*
 * Runs face-verification requests for an attached view and turns each response into one view
 * callback chosen by its status code. Each of the four public methods calls FaceRecognitionModel,
 * passes the observable through RxScheduler.Obs_io_main() and the view's bindAutoDispose()
 * converter, then subscribes an anonymous Observer. Every method calls showLoading before the
 * request and hideLoading from onNext or onError. The presenter keeps no state beyond the model,
 * so tokens and verify messages reach the result methods only through their arguments.
 */
package com.welravik.zujiya.presenter;

import android.util.Log;

import com.welravik.zujiya.base.BasePresenter;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.FaceRecognitionResultBean;
import com.welravik.zujiya.bean.FaceTokenBean;
import com.welravik.zujiya.contract.FaceRecognitionContract;
import com.welravik.zujiya.http.RxScheduler;
import com.welravik.zujiya.model.FaceRecognitionModel;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * mView and isViewAttached come from BasePresenter; the callbacks use mView directly and do not
 * re-check attachment when a response arrives.
 */
public class FaceRecognitionPresenter extends BasePresenter<FaceRecognitionContract.View> implements FaceRecognitionContract.Presenter {

    private final static String TAG = "FaceRecognitionPresenter";

    /**
     * Created once in the constructor and shared by all four request methods.
     */
    private final FaceRecognitionModel mModel;

    public FaceRecognitionPresenter() {
        super();
        mModel = new FaceRecognitionModel();
    }

    @Override
    public void getLiveToken(String userName) {
        // With no view attached the method returns before showLoading, so no request is sent and
        // no callback fires.
        if (!isViewAttached()) {
            return;
        }

        // The matching hideLoading calls are in onNext and onError; onComplete and onSubscribe are
        // empty.
        mView.showLoading();

        // The project scheduler transformer is applied first, then to() hands the chain to the
        // view's converter, and that converter's result is what subscribes this observer.
        mModel.getLiveToken(userName)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<FaceTokenBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseObjectBean<FaceTokenBean> faceTokenBeanBaseObjectBean) {
                        // Loading is hidden before branching, so it is cleared whatever code the
                        // response carries.
                        mView.hideLoading();
                        // Routing example: code 200 passes getData() to getLiveTokenSuccessful,
                        // 4037 passes the server message to authAlready, 4005 calls reLogin, and
                        // any other code such as 500 passes getMessage() to getLiveTokenFailed.
                        if (200 == faceTokenBeanBaseObjectBean.getCode()) {
                            mView.getLiveTokenSuccessful(faceTokenBeanBaseObjectBean.getData());
                        } else if (4037 == faceTokenBeanBaseObjectBean.getCode()) { //4037 请勿重复刷脸认证,
                            mView.authAlready(faceTokenBeanBaseObjectBean.getMessage());
                        } else if (4005 == faceTokenBeanBaseObjectBean.getCode()) { //登录失效
                            mView.reLogin();
                        } else {
                            mView.getLiveTokenFailed(faceTokenBeanBaseObjectBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Failures that never produce a response land here; only the message text
                        // is passed, and Throwable.getMessage() can be null.
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getFaceRecognitionResult(String token, String verify_msg) {
        if (!isViewAttached()) {
            return;
        }

        mView.showLoading();

        Log.d(TAG, "getFaceRecognitionResult");

        // Same pipeline as getLiveToken; token and verify_msg are forwarded unchanged to the
        // model.
        mModel.getFaceRecognitionResult(token, verify_msg)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<FaceRecognitionResultBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseObjectBean<FaceRecognitionResultBean> faceRecognitionResultBeanBaseObjectBean) {
                        mView.hideLoading();
                        // There is no 4037 branch here, so a 4037 response falls through to
                        // getFaceRecognitionResultFailed.
                        if (200 == faceRecognitionResultBeanBaseObjectBean.getCode()) {
                            mView.getFaceRecognitionResultSuccessful(faceRecognitionResultBeanBaseObjectBean.getData());
                        } else if (4005 == faceRecognitionResultBeanBaseObjectBean.getCode()) { //登录失效
                            mView.reLogin();
                        } else {
                            mView.getFaceRecognitionResultFailed(faceRecognitionResultBeanBaseObjectBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // This handler hides loading before reporting the error, the reverse of
                        // the token handlers, and also logs the throwable.
                        mView.hideLoading();
                        mView.onError(e.getMessage());
                        Log.d(TAG, "onError: " + e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getFaceIDToken() {
        if (!isViewAttached()) {
            return;
        }

        mView.showLoading();

        // Takes no arguments and forwards none; the response type and routing match getLiveToken,
        // but success and failure go to the FaceId view callbacks.
        mModel.getFaceIDToken()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<FaceTokenBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseObjectBean<FaceTokenBean> faceTokenBeanBaseObjectBean) {
                        mView.hideLoading();
                        if (200 == faceTokenBeanBaseObjectBean.getCode()) {
                            mView.getFaceIdTokenSuccessful(faceTokenBeanBaseObjectBean.getData());
                        } else if (4037 == faceTokenBeanBaseObjectBean.getCode()) { //4037 请勿重复刷脸认证,
                            mView.authAlready(faceTokenBeanBaseObjectBean.getMessage());
                        } else if (4005 == faceTokenBeanBaseObjectBean.getCode()) { //登录失效
                            mView.reLogin();
                        } else {
                            mView.getFaceIdTokenFailed(faceTokenBeanBaseObjectBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.onError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getFaceIDCheckResult(String verify_msg) {
        if (!isViewAttached()) {
            return;
        }

        mView.showLoading();

        // Only verify_msg is sent, through the model's getFaceIDRecognitionResult.
        mModel.getFaceIDRecognitionResult(verify_msg)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<FaceRecognitionResultBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseObjectBean<FaceRecognitionResultBean> faceRecognitionResultBeanBaseObjectBean) {
                        mView.hideLoading();
                        // As in getFaceRecognitionResult, only 200 and 4005 get their own
                        // branches, and every other code reaches getFaceIDCheckResultFailed.
                        if (200 == faceRecognitionResultBeanBaseObjectBean.getCode()) {
                            mView.getFaceIDCheckResultSuccessful(faceRecognitionResultBeanBaseObjectBean.getData());
                        } else if (4005 == faceRecognitionResultBeanBaseObjectBean.getCode()) { //登录失效
                            mView.reLogin();
                        } else {
                            mView.getFaceIDCheckResultFailed(faceRecognitionResultBeanBaseObjectBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.hideLoading();
                        mView.onError(e.getMessage());
                        Log.d(TAG, "onError: " + e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
