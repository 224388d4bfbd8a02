/*
 * Fetches the order list filtered by an order status string and reports it to
 * HonourAgreementCategoryContract.View. getOrderList passes orderStatus unchanged to
 * HonourAgreementCategoryModel, applies RxScheduler's transformer and the view's bindAutoDispose
 * converter, then maps the response code to a callback.
 */
package com.welravik.zujiya.presenter;

import com.welravik.zujiya.base.BasePresenter;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.ProductOrderBean;
import com.welravik.zujiya.contract.HonourAgreementCategoryContract;
import com.welravik.zujiya.http.RxScheduler;
import com.welravik.zujiya.model.HonourAgreementCategoryModel;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class HonourAgreementCategoryPresenter extends BasePresenter<HonourAgreementCategoryContract.View> implements HonourAgreementCategoryContract.Presenter{

    private final HonourAgreementCategoryModel mModel;

    public HonourAgreementCategoryPresenter() {
        mModel = new HonourAgreementCategoryModel();
    }

    @Override
    public void getOrderList(String orderStatus) {
        // Skips the request entirely when no view is attached, since the chain needs mView.
        if(!isViewAttached())
            return;
        mModel.getOrderList(orderStatus)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<ProductOrderBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<List<ProductOrderBean>> bean) {
                        // 200 delivers the ProductOrderBean list, 4005 calls reLogin, and every
                        // other code calls getOrderListFailed with no detail.
                        if(200 ==  bean.getCode()){
                            mView.getOrderListSuccessFul(bean.getData());
                        } else if(4005 == bean.getCode()){
                            mView.reLogin();
                        } else{
                           mView.getOrderListFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A stream error reuses getOrderListFailed, so the view cannot tell a
                        // transport error from a rejected response.
                        mView.getOrderListFailed();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
