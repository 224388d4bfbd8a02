/*
 * Drives an order-submission screen with three requests through SubmitOrderModel: loading an
 * order's details by id, submitting a filled-in SubmitOrderRequestBean, and loading the current
 * user. Each reply is routed by its code to the view's success callback, to reLogin for 4005, or
 * to a failure callback, while transport errors go to the view's onError. The presenter does not
 * chain the requests, so any ordering, such as loading details before submitting, is up to the
 * view.
 */
package com.welravik.zujiya.presenter;

import android.util.Log;

import com.welravik.zujiya.base.BasePresenter;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.OrderDetailBean;
import com.welravik.zujiya.bean.SubmitOrderRequestBean;
import com.welravik.zujiya.bean.SubmitOrderResponseBean;
import com.welravik.zujiya.bean.UserInfoBean;
import com.welravik.zujiya.contract.SubmitOrderContract;
import com.welravik.zujiya.http.RxScheduler;
import com.welravik.zujiya.model.SubmitOrderModel;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class SubmitOrderPresenter extends BasePresenter<SubmitOrderContract.View> implements SubmitOrderContract.Presenter {
    private final SubmitOrderModel mModel;

    public SubmitOrderPresenter() {
        mModel = new SubmitOrderModel();
    }

    @Override
    public void getOrderDetail(int orderId) {
        // With no attached view there is no request. The order id is passed on unchecked, so zero
        // or negative ids reach the model as they are.
        if (!isViewAttached()) return;

        mModel.getOrderDetail(orderId).compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<OrderDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<OrderDetailBean> bean) {
                        // A failed detail load gives the view no message; only the code decides
                        // between reLogin and getOrderDetailFailed.
                        if (200 == bean.getCode()) {
                            mView.getOrderDetailSuccessful(bean.getData());
                        } else if (4005 == bean.getCode()) {
                            mView.reLogin();
                        } else {
                            mView.getOrderDetailFailed();
                        }
                    }

                    // Errors from this request are logged under this class's name and passed to
                    // the view's onError.
                    @Override
                    public void onError(Throwable e) {
                        Log.d("SubmitOrderPresenter", "onError: " + e.getMessage());
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void submitOrder(SubmitOrderRequestBean bean) {
        if (!isViewAttached()) return;

        // The request bean goes to the model as given; the presenter neither checks nor changes
        // it.
        mModel.submitOrder(bean).compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<SubmitOrderResponseBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<SubmitOrderResponseBean> bean) {
                        // On 200 the view gets the submit response data. Any code other than 200
                        // or 4005 shows the server message through submitOrderFailed; for example,
                        // a reply with code 500 and a message passes that message on.
                        if (200 == bean.getCode()) {
                            mView.submitOrderSuccessful(bean.getData());
                        } else if (4005 == bean.getCode()) {
                            mView.reLogin();
                        } else {
                            mView.submitOrderFailed(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Submission transport errors go to the view's generic onError rather than
                        // submitOrderFailed, so the view handles them apart from rejected orders.
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getUserInfo() {
        mModel.getUserInfo().compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<UserInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<UserInfoBean> bean) {
                        // Same routing as the other two requests: 200 hands the user info to
                        // getUserInfoSuccess, 4005 calls reLogin, and any other code calls
                        // getUserInfoFailed without a message.
                        if (200 == bean.getCode()) {
                            mView.getUserInfoSuccess(bean.getData());
                        } else if (4005 == bean.getCode()) {
                            mView.reLogin();
                        } else {
                            mView.getUserInfoFailed();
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
