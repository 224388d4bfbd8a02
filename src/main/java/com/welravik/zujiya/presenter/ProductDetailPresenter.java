/*
 * Loads a phone product's detail and creates an order for it through ProductDetailModel,
 * delivering the results to the attached view. Both methods compose the model's stream with
 * RxScheduler.Obs_io_main() and bind it through bindAutoDispose(). They route the response by
 * code: 200 goes to success with the data, 4005 to reLogin(), and any other code to a failure
 * callback carrying the server's message. Stream errors go to that same failure callback with the
 * exception's message, so the view handles both kinds of failure alike.
 */
package com.welravik.zujiya.presenter;

import android.util.Log;

import com.welravik.zujiya.base.BasePresenter;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.CreateOrderResultBean;
import com.welravik.zujiya.bean.ProductPhoneDetailBean;
import com.welravik.zujiya.contract.ProductDetailContract;
import com.welravik.zujiya.http.RxScheduler;
import com.welravik.zujiya.model.ProductDetailModel;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class ProductDetailPresenter extends BasePresenter<ProductDetailContract.View> implements ProductDetailContract.Presenter {

    private final  ProductDetailModel mModel = new ProductDetailModel();
    @Override
    public void getProductPhoneDetail(int productId,String sku1,String sku2) {
        if (!isViewAttached()) return;
        // productId and the two sku strings are passed to the model unchanged. Null or empty sku
        // values are left for the model and server to handle.
        mModel.getProductPhoneDetail(productId,sku1,sku2)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<ProductPhoneDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<ProductPhoneDetailBean> bean) {
                         if(200 == bean.getCode()){
                             mView.getProductPhoneDetailSuccessful(bean.getData());
                         }else if(4005 == bean.getCode()){
                             mView.reLogin();
                         }else {
                             mView.getProductPhoneDetailFailed(bean.getMessage());
                         }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // e.getMessage() can be null, and in that case the failure callback
                        // receives null instead of text.
                        mView.getProductPhoneDetailFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void CreateProductOrder(int productId, int productSkuId) {
        if (!isViewAttached()) return;
        // Both ids go to the model unchanged, and the order result comes back as a
        // CreateOrderResultBean.
        mModel.CreateProductOrder(productId, productSkuId)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<CreateOrderResultBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<CreateOrderResultBean> bean) {
                        // This log line only records that a response arrived; it carries neither
                        // the code nor the data.
                        Log.d("ProductDetailPresenter", "onNext: ");
                        if(200 == bean.getCode()){
                            mView.CreateProductOrderSuccessful(bean.getData());
                        }else if(4005 == bean.getCode()){
                            mView.reLogin();
                        }else {
                            mView.CreateProductOrderFailed(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors for order creation are written to the log and passed
                        // to the view.
                        Log.d("ProductDetailPresenter", "onError: "+e.getMessage());
                        mView.CreateProductOrderFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
