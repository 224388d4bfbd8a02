/*
 * Loads one service's details by id for a view. The constructor creates a ServiceDetailModel, and
 * getProductService takes its observable, applies the RxScheduler transformer, binds it through
 * the view's bindAutoDispose converter and sends the reply to the view according to its code.
 */
package com.welravik.zujiya.presenter;

import com.welravik.zujiya.base.BasePresenter;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.ServiceDetailBean;
import com.welravik.zujiya.contract.ServiceDetailContract;
import com.welravik.zujiya.http.RxScheduler;
import com.welravik.zujiya.model.ServiceDetailModel;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class ServiceDetailPresenter extends BasePresenter<ServiceDetailContract.View> implements ServiceDetailContract.Presenter {

    /**
     * Created once with the presenter and never reassigned, so every request goes through the same
     * model instance.
     */
    private final ServiceDetailModel mModel;

    public ServiceDetailPresenter() {
        mModel = new ServiceDetailModel();
    }

    @Override
    public void getProductService(int id) {
        // Without an attached view the model is never called, because the callbacks below use
        // mView directly.
        if (!isViewAttached()) return;

        mModel.getProductService(id).compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<ServiceDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<ServiceDetailBean> bean) {
                        // Code 200 passes the data to the success callback and 4005 calls reLogin.
                        // Any other code, for example 500, calls getProductServiceFailed with no
                        // message.
                        if (200 == bean.getCode()) {
                            mView.getProductServiceSuccessful(bean.getData());
                        } else if (4005 == bean.getCode()) {
                            mView.reLogin();
                        } else {
                            mView.getProductServiceFailed();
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
