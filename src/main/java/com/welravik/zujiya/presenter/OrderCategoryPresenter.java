/*
 * Loads the order list filtered by order type and status and reports it to the view. getOrderList
 * fetches through the model, RxScheduler.Obs_io_main() and the view's bindAutoDispose(). It then
 * maps the reply onto getOrderListSuccessFul, reLogin() or getOrderListFailed.
 */
package com.welravik.zujiya.presenter;

import com.welravik.zujiya.base.BasePresenter;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.ProductOrderBean;
import com.welravik.zujiya.contract.OrderCategoryContract;
import com.welravik.zujiya.http.RxScheduler;
import com.welravik.zujiya.model.OrderCategoryModel;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class OrderCategoryPresenter extends BasePresenter<OrderCategoryContract.View>
        implements OrderCategoryContract.Presenter {

    private final OrderCategoryModel mModel = new OrderCategoryModel();

    @Override
    public void getOrderList(String orderType, String orderStatus) {
        // With no view attached, the method returns before any request, since mView is needed to
        // build the chain.
        if (!isViewAttached()) {
            return;
        }
        // orderType and orderStatus reach the model as given; unlike the merchant category id, no
        // value such as "0" is rewritten here.
        mModel.getOrderList(orderType, orderStatus).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<ProductOrderBean>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseObjectBean<List<ProductOrderBean>> bean) {
                        // Codes other than 200 and 4005 fail without a message. Transport errors
                        // are reported to the view as a failed load too.
                        if (200 == bean.getCode()) {
                            // Code 200 passes the list from getData(); 4005 calls only reLogin(),
                            // with no failure reported.
                            mView.getOrderListSuccessFul(bean.getData());
                        } else if (4005 == bean.getCode()) {
                            mView.reLogin();
                        } else {
                            mView.getOrderListFailed();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.getOrderListFailed();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
