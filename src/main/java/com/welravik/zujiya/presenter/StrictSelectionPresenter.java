/*
 * Fetches two lists for a merchant-selection view, hot merchants and merchant categories, each
 * through StrictSelectionModel. Both methods follow one shape: return early unless a view is
 * attached, run the model's observable through the RxScheduler transformer and the view's
 * auto-dispose converter, then route the reply by its code. The two requests are separate and may
 * run at the same time, and each delivers its list to its own success callback.
 */
package com.welravik.zujiya.presenter;

import com.welravik.zujiya.base.BasePresenter;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.MerchantBean;
import com.welravik.zujiya.bean.MerchantCategoryBean;
import com.welravik.zujiya.contract.StrictSelectionContract;
import com.welravik.zujiya.http.RxScheduler;
import com.welravik.zujiya.model.StrictSelectionModel;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class StrictSelectionPresenter extends BasePresenter<StrictSelectionContract.View> implements StrictSelectionContract.Presenter {
    /**
     * One model instance serves both requests.
     */
    private final StrictSelectionModel mModel;

    public StrictSelectionPresenter() {
        this.mModel = new StrictSelectionModel();
    }

    @Override
    public void getHotMerchant() {
        if (!isViewAttached()) return;

        mModel.getHotMerchant().compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<MerchantBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<List<MerchantBean>> bean) {
                        // The list is passed on exactly as getData returns it, so an empty or null
                        // list still counts as success under code 200.
                        if (200 == bean.getCode()) {
                            mView.getHotMerchantSuccessful(bean.getData());
                        } else if (4005 == bean.getCode()) {
                            // Code 4005 only calls reLogin; the view gets no failure callback in
                            // that case.
                            mView.reLogin();
                        } else {
                            mView.getHotMerchantFailed(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error passes the exception's message, which may be null, to
                        // the same failure callback used for a bad code.
                        mView.getHotMerchantFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getMerchantCategory() {
        if (!isViewAttached()) return;

        mModel.getMerchantCategory().compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<MerchantCategoryBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<List<MerchantCategoryBean>> bean) {
                        // Same routing as the hot-merchant reply: 200 delivers the category list
                        // and 4005 asks for a new login.
                        if (200 == bean.getCode()) {
                            mView.getMerchantCategorySuccessful(bean.getData());
                        } else if (4005 == bean.getCode()) {
                            mView.reLogin();
                        } else {
                            mView.getHotMerchantFailed(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getHotMerchantFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
