/*
 * Loads cash merchant data for a given flag and reports product clicks, both through one
 * CashMerchantModel. Each call composes the model's Observable with RxScheduler's transformer,
 * converts it with the view's bindAutoDispose, and then maps the response code. Code 200 delivers
 * getData to a success callback, 4005 calls reLogin, and other codes pass the server message to a
 * failure callback. Stream errors reach the view's onError.
 */
package com.welravik.zujiya.presenter;

import com.welravik.zujiya.base.BasePresenter;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.CashMerchantBean;
import com.welravik.zujiya.bean.CashProClickResponse;
import com.welravik.zujiya.contract.CashMerchantContract;
import com.welravik.zujiya.http.RxScheduler;
import com.welravik.zujiya.model.CashMerchantModel;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class CashMerchantPresenter extends BasePresenter<CashMerchantContract.View> implements CashMerchantContract.Presenter {

    private CashMerchantModel mModel;

    public CashMerchantPresenter() {
        mModel = new CashMerchantModel();
    }

    @Override
    public void getCashMerchant(int flag) {
        if (!isViewAttached()) return;
        // flag is passed to the model unchanged; this presenter sets no range on it.
        mModel.getCashMerchant(flag).compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<CashMerchantBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<CashMerchantBean> baseObjectBean) {
                        if (200 == baseObjectBean.getCode()) {
                            // The single CashMerchantBean from getData is handed over without
                            // checks, so a null data field reaches the view as null.
                            mView.getCashMerchantSuccess(baseObjectBean.getData());
                        }else if (4005 == baseObjectBean.getCode()) {
                            mView.reLogin();
                        }else {
                            mView.getCashMerchantFailed(baseObjectBean.getMessage());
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
        // Unlike the click reports in the merchant presenter, this click returns a
        // CashProClickResponse, which goes to getCashClickSuccess on 200.
        mModel.cashProductClick(id).compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<CashProClickResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<CashProClickResponse> baseObjectBean) {
                        if (200 == baseObjectBean.getCode()) {
                            mView.getCashClickSuccess(baseObjectBean.getData());
                        }else if (4005 == baseObjectBean.getCode()) {
                            mView.reLogin();
                        }else {
                            mView.getCashClickFailed(baseObjectBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both requests share the view's generic onError for stream errors, while
                        // bad codes use request-specific failure callbacks.
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
