/*
 * Loads one page of a merchant's product list and forwards the outcome to the view.
 * getMerchantProductList hands its four arguments to the model and routes the observable through
 * RxScheduler.Obs_io_main() and the view's bindAutoDispose(). It then turns the reply code into a
 * success, reLogin() or failure callback.
 */
package com.welravik.zujiya.presenter;

import com.welravik.zujiya.base.BasePresenter;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.MerchantDetailProductListBean;
import com.welravik.zujiya.contract.MerchantProductListContract;
import com.welravik.zujiya.http.RxScheduler;
import com.welravik.zujiya.model.MerchantProductListModel;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class MerchantProductListPresenter extends BasePresenter<MerchantProductListContract.View>
        implements MerchantProductListContract.Presenter {

    private MerchantProductListModel mModel = new MerchantProductListModel();

    @Override
    public void getMerchantProductList(int merchantId, int page, int pageSize, int productId) {
        if (!isViewAttached()) {
            return;
        }
        // Arguments reach the model in the order merchantId, page, pageSize, productId and are not
        // checked or altered here.
        mModel.getMerchantProductList(merchantId, page, pageSize,productId).compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<MerchantDetailProductListBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseObjectBean<MerchantDetailProductListBean> bean) {
                        // 200 delivers the MerchantDetailProductListBean, and 4005 calls
                        // reLogin(). Any other code passes the server message to
                        // getProductListFailed.
                        if (200 == bean.getCode()) {
                            mView.getProductListSuccess(bean.getData());
                        } else if (4005 == bean.getCode()) {
                            mView.reLogin();
                        } else {
                            mView.getProductListFailed(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Transport errors go to the general onError rather than
                        // getProductListFailed, so the view has two different failure routes.
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
