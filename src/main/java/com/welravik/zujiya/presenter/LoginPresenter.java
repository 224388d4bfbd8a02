/*
 * Handles the login screen's three requests: sending a verification code, logging in, and checking
 * version control for an OS string. Each method checks that a view is attached, calls the matching
 * LoginModel method, applies RxScheduler's transformer and the view's bindAutoDispose converter,
 * and reports through LoginContract.View. Only 200 counts as success here, and the verify-code and
 * login requests have no separate 4005 branch.
 */
package com.welravik.zujiya.presenter;

import com.welravik.zujiya.base.BasePresenter;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.LoginBean;
import com.welravik.zujiya.bean.VerifyBean;
import com.welravik.zujiya.bean.VersionControlBean;
import com.welravik.zujiya.contract.LoginContract;
import com.welravik.zujiya.http.RxScheduler;
import com.welravik.zujiya.model.LoginModel;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class LoginPresenter extends BasePresenter<LoginContract.View>implements LoginContract.Presenter {

    /**
     * Created in the constructor and shared by all three requests.
     */
    private final LoginModel mModel;

    public LoginPresenter() {
        mModel = new LoginModel();
    }

    @Override
    public void getVerifyCode(String phoneNum) {
        if(!isViewAttached())
            return;
        mModel.getVerifyCode(phoneNum)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<VerifyBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseObjectBean<VerifyBean> bean) {
                        // Any non-200 code, 4005 included, passes the server message to
                        // onGetVerifyCodeFailed.
                        if(200 == bean.getCode()){
                            mView.onGetVerifyCodeSuccess(bean.getData());
                        }else{
                            mView.onGetVerifyCodeFailed(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Stream errors show the fixed text 服务异常 rather than the exception
                        // message.
                        mView.onError("服务异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void login(String phone, String password, String verifyCode) {
        if(!isViewAttached())
            return;
        // The loading state is shown only after the attached check passes, and before the request
        // is built.
        mView.showLoading();
        // phone, password and verifyCode go to the model unchanged; the presenter does not check
        // them.
        mModel.login(phone, password, verifyCode)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseObjectBean<LoginBean> bean) {
                        // 200 delivers the LoginBean to onLoginSuccess; every other code sends
                        // bean.getMessage() to onLoginFailed.
                        if(200 == bean.getCode()) {
                            mView.onLoginSuccess(bean.getData());
                        }else{
                            mView.onLoginFailed(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Here the exception's own message is forwarded, unlike the fixed text in
                        // getVerifyCode.
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 查询版本控制
     */
    @Override
    public void getVersionControlInfo(String versionOs) {
        if(!isViewAttached())
            return;
        // versionOs is passed through to the model unchanged.
        mModel.getVersionControlInfo(versionOs)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<VersionControlBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<VersionControlBean> objectBean) {
                        // Code 4005 and any other non-200 code both call
                        // getVersionControlInfoFailed with the server message, so the two branches
                        // behave the same.
                        if(200 == objectBean.getCode()){
                            mView.getVersionControlInfoSuccess(objectBean.getData());
                        }else if(4005 == objectBean.getCode()){
                            mView.getVersionControlInfoFailed(objectBean.getMessage());
                        }else{
                            mView.getVersionControlInfoFailed(objectBean.getMessage());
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
