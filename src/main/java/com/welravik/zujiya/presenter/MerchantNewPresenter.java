/*
 * Drives the all-merchants list: it loads a page of merchant data and reports merchant clicks.
 * Both methods take the same path of guard, model call, RxScheduler.Obs_io_main() and the view's
 * bindAutoDispose(). They share the one model instance and can be called independently.
 */
package com.welravik.zujiya.presenter;

import com.welravik.zujiya.base.BasePresenter;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.H5MerchantData;
import com.welravik.zujiya.contract.MerchantNewContract;
import com.welravik.zujiya.http.RxScheduler;
import com.welravik.zujiya.model.MerchantNewModel;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 描述: 全部商户
 */
public class MerchantNewPresenter extends BasePresenter<MerchantNewContract.View>
        implements MerchantNewContract.Presenter {

    private MerchantNewModel mModel = new MerchantNewModel();

    @Override
    public void getMerchantNew(int page, int pageSize, int sorts) {
        if (!isViewAttached()) {
            return;
        }
        // page, pageSize and sorts go to the model unchanged, so paging and sort values are
        // whatever the caller supplies; page 2 with pageSize 20 is asked of the model as exactly 2
        // and 20.
        mModel.getMerchantNew(page, pageSize, sorts).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<H5MerchantData>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseObjectBean<H5MerchantData> bean) {
                        // 200 delivers the H5MerchantData to getH5MerchantNewSuccessful, and 4005
                        // calls reLogin(). Any other code passes the server message to
                        // getH5MerchantNewFailed.
                        if (200 == bean.getCode()) {
                            mView.getH5MerchantNewSuccessful(bean.getData());
                        } else if (4005 == bean.getCode()) {
                            mView.reLogin();
                        } else {
                            mView.getH5MerchantNewFailed(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void merchantClick(int merchantId) {
        if (!isViewAttached()) {
            return;
        }
        // The click goes through the same scheduler and lifecycle binding as the list request,
        // behind the same attached-view check, so a click made after the view detaches sends
        // nothing.
        mModel.merchantClick(merchantId).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<Object>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseObjectBean<Object> objectBaseObjectBean) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
