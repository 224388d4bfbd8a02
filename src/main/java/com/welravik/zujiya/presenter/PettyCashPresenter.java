/*
 * Loads the data for a petty-cash screen from PettyCashModel and hands each result to the attached
 * view. Each public method gets one request stream from the model, composes it with
 * RxScheduler.Obs_io_main(), binds it to the view through bindAutoDispose(), and subscribes an
 * anonymous Observer. The Observer routes the response by its code: 200 goes to that method's
 * success callback with getData(), 4005 to reLogin(), and any other code to the method's failure
 * callback. Exceptions raised by the stream reach onError, which passes only the throwable's
 * message to the view's onError().
 */
package com.welravik.zujiya.presenter;

import com.welravik.zujiya.base.BasePresenter;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.CashAdClickResponse;
import com.welravik.zujiya.bean.CashBannerBean;
import com.welravik.zujiya.bean.CashJumpBean;
import com.welravik.zujiya.bean.CashProClickResponse;
import com.welravik.zujiya.bean.CashProductData;
import com.welravik.zujiya.bean.CashTipsBean;
import com.welravik.zujiya.bean.CashTopicBean;
import com.welravik.zujiya.contract.PettyCashContract;
import com.welravik.zujiya.http.RxScheduler;
import com.welravik.zujiya.model.PettyCashModel;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

/**
 * Apart from the model it keeps no state, so each request has its own Observer and its results
 * reach the view independently, in whatever order the model's streams emit them.
 */
public class PettyCashPresenter extends BasePresenter<PettyCashContract.View> implements PettyCashContract.Presenter {

    /**
     * One model instance is created with the presenter and used by every request method below.
     */
    private final PettyCashModel mModel = new PettyCashModel();

    @Override
    public void getBanner() {
        // The request is not started without an attached view, because mView is needed at once for
        // bindAutoDispose() and later for the callbacks. In that case the caller gets no callback
        // at all.
        if (!isViewAttached()) return;
        mModel.getBanner()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<CashBannerBean>>>() {
                    // The Disposable is not stored, so the presenter itself has no handle with
                    // which to cancel the request.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<List<CashBannerBean>> bean) {
                        // Codes are checked in order, 200 first and then 4005. Any other code, for
                        // example 500 or 4013, falls through to getBannerFailed(), which receives
                        // no message.
                        if(200 == bean.getCode() ){
                            mView.getBannerSuccessful(bean.getData());
                        }else if(4005 == bean.getCode()){
                            // For 4005 neither banner callback runs, so a view waiting for success
                            // or failure will hear only reLogin().
                            mView.reLogin();
                        }else {
                            mView.getBannerFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError covers failures that never produced a response bean. Only
                        // e.getMessage() is passed on, and that is null for an exception created
                        // without a message.
                        mView.onError(e.getMessage());
                    }

                    // Nothing happens on completion. If the stream completes without emitting a
                    // bean, the view gets no callback at all.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getTips() {
        // Same flow as getBanner(), but the list of tips goes to getTipsSuccessful() and codes
        // other than 200 or 4005 go to getTipsFailed().
        if (!isViewAttached()) return;
        mModel.getTips()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<CashTipsBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<List<CashTipsBean>> bean) {
                        if(200 == bean.getCode() ){
                            mView.getTipsSuccessful(bean.getData());
                        }else if(4005 == bean.getCode()){
                            mView.reLogin();
                        }else {
                            mView.getTipsFailed();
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
    public void getBannerJump(int id) {
        if (!isViewAttached()) return;
        // The id goes to the model unchanged, and the result is a single CashJumpBean rather than
        // a list.
        mModel.getBannerJump(id)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<CashJumpBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<CashJumpBean> bean) {
                        if(200 == bean.getCode() ){
                            mView.getBannerJumpSuccessful(bean.getData());
                        }else if(4005 == bean.getCode()){
                            mView.reLogin();
                        }else {
                            mView.getBannerJumpFailed();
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
    public void getCashTopic() {
        if (!isViewAttached()) return;
        // Same flow as getBanner(), delivering a list of CashTopicBean to
        // getCashTopicSuccessful().
        mModel.getCashTopic()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<CashTopicBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<List<CashTopicBean>> bean) {
                        if(200 == bean.getCode() ){
                            mView.getCashTopicSuccessful(bean.getData());
                        }else if(4005 == bean.getCode()){
                            mView.reLogin();
                        }else {
                            mView.getCashTopicFailed();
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
    public void getCashProduct(int page,int pageSize) {
        if (!isViewAttached()) return;
        // page and pageSize are forwarded as given with no range check here. The model and server
        // decide how they are interpreted, and a whole CashProductData for that page is returned.
        mModel.getCashProduct(page,pageSize)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<CashProductData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<CashProductData> bean) {
                        if(200 == bean.getCode() ){
                            mView.getCashProductSuccessful(bean.getData());
                        }else if(4005 == bean.getCode()){
                            mView.reLogin();
                        }else {
                            mView.getCashProductFailed();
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
    public void cashAdClick(int id) {
        if (!isViewAttached()) return;
        // Reports a click on the ad with this id.
        mModel.cashAdClick(id)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<CashAdClickResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<CashAdClickResponse> bean) {
                        if(200 == bean.getCode()){
                            mView.cashAdClickSuccessFul(bean.getData());
                        }else if(4005 == bean.getCode()){
                            mView.reLogin();
                        }else {
                            // Unlike the load methods above, this failure passes the server's
                            // message text on to the view. It covers every code that is neither
                            // 200 nor 4005.
                            mView.cashAdClickFailed(bean.getMessage());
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
    public void cashProductClick(int id) {
        // There is no isViewAttached() check here, so this must only be called while a view is
        // attached. mView is dereferenced immediately for bindAutoDispose().
        mModel.cashProductClick(id)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<CashProClickResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<CashProClickResponse> bean) {
                        if(200 == bean.getCode()){
                            mView.getCashClickSuccess(bean.getData());
                        }else if(4005 == bean.getCode()){
                            mView.reLogin();
                        }else {
                            // As with cashAdClick(), codes other than 200 and 4005 hand the
                            // server's message to the view.
                            mView.getCashClickFailed(bean.getMessage());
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
