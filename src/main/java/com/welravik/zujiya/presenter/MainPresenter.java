/*
 * Backs the main screen: loads user info, sends an activation request with a promotion code, and
 * loads the face style. Each of these methods checks that a view is attached, calls the matching
 * MainModel method, applies RxScheduler's transformer and the view's bindAutoDispose converter,
 * and subscribes. For user info and face style, code 200 delivers data, 4005 calls reLogin and
 * other codes call a failure callback. No method here passes stream errors to the view.
 */
package com.welravik.zujiya.presenter;

import com.welravik.zujiya.base.BasePresenter;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.FaceStyleBean;
import com.welravik.zujiya.bean.UserInfoBean;
import com.welravik.zujiya.contract.MainContract;
import com.welravik.zujiya.http.RxScheduler;
import com.welravik.zujiya.model.MainModel;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {
    private static final String TAG = "MainPresenter";
    /**
     * Created once in the constructor and used by every request method.
     */
    private final MainModel mMainModel;

    public MainPresenter() {
        mMainModel = new MainModel();
    }

    @Override
    public void getUserInfo() {
        // Returns early when no view is attached, because the chain below dereferences mView.
        if(!isViewAttached())
            return;
        mMainModel.getUserInfo()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<UserInfoBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseObjectBean<UserInfoBean> bean) {
                        // 200 hands the UserInfoBean to getUserInfoSuccess, 4005 calls reLogin,
                        // and other codes call getUserInfoFailed without a message.
                        if(200 == bean.getCode()){
                            mView.getUserInfoSuccess(bean.getData());
                        }else if(4005 == bean.getCode()){
                            mView.reLogin();
                        }else {
                            mView.getUserInfoFailed();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getApplicationConfig() {

    }

    /**
     * 激活
     */
    @Override
    public void active(String promotionCode) {
        // Same attached-view guard; promotionCode is sent to the model unchanged.
        if(!isViewAttached())
            return;
        mMainModel.active(promotionCode)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<Object> bean) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 获取面容样式
     */
    @Override
    public void getFaceStyle() {
        if(!isViewAttached())
            return;
        // The model's stream passes through RxScheduler.Obs_io_main() and then the view's
        // converter before subscribing, as in getUserInfo.
        mMainModel.getFaceStyle()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<FaceStyleBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<FaceStyleBean> bean) {
                        // 200 delivers the FaceStyleBean to getFaceStyleSuccessful, 4005 calls
                        // reLogin, and any other code passes the server message to
                        // getFaceStyleFailed, unlike getUserInfoFailed, which receives none.
                        if(200 == bean.getCode()){
                            mView.getFaceStyleSuccessful(bean.getData());
                        } else if(4005 == bean.getCode()){
                            mView.reLogin();
                        }else {
                            mView.getFaceStyleFailed(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
