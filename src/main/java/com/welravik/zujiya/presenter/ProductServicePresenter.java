/*
 * Loads the list of product services from ProductServiceModel and passes it to the attached view.
 * It uses the same request pipeline and code routing as the other presenters: 200 goes to success
 * with the list, 4005 to reLogin(), and anything else to failure.
 */
package com.welravik.zujiya.presenter;

import com.welravik.zujiya.base.BasePresenter;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.ProductServiceBean;
import com.welravik.zujiya.contract.ProductServiceContract;
import com.welravik.zujiya.http.RxScheduler;
import com.welravik.zujiya.model.ProductServiceModel;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class ProductServicePresenter extends BasePresenter<ProductServiceContract.View> implements ProductServiceContract.Presenter {

    private final ProductServiceModel mModel = new ProductServiceModel();
    @Override
    public void getProductServiceBean() {
        if (!isViewAttached()) return;
        // When no view is attached this returns before the request, so no callback fires and the
        // view keeps whatever it showed before.
        mModel.getProductService()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<ProductServiceBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<List<ProductServiceBean>> bean) {
                        if(200 == bean.getCode()){
                            mView.getProductServiceBeanSuccessful(bean.getData());
                        }else if(4005 == bean.getCode()){
                            mView.reLogin();
                        }else {
                            mView.getProductServiceBeanFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A stream error and a code other than 200 or 4005 both reach
                        // getProductServiceBeanFailed() with no argument. In neither case does the
                        // view get a message to display.
                        mView.getProductServiceBeanFailed();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
