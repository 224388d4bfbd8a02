/*
 * Backs the merchant detail screen with three independent requests: the merchant's detail, the
 * phone category list and the merchant's product categories. Each method checks that a view is
 * attached, asks the shared model for an observable, passes it through RxScheduler.Obs_io_main()
 * and the view's bindAutoDispose(), and maps the reply's code onto one of three view callbacks.
 * The methods share only the model and the attached view, so the caller may issue them in any
 * order or together.
 */
package com.welravik.zujiya.presenter;

import com.welravik.zujiya.base.BasePresenter;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.MerchantDetailBean;
import com.welravik.zujiya.bean.MerchantProductCategoryBean;
import com.welravik.zujiya.bean.PhoneCategoryBean;
import com.welravik.zujiya.contract.MerchantDetailContract;
import com.welravik.zujiya.http.RxScheduler;
import com.welravik.zujiya.model.MerchantDetailModel;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

/**
 * 描述: 商户详情
 */
public class MerchantDetailPresenter extends BasePresenter<MerchantDetailContract.View> implements MerchantDetailContract.Presenter {

    /**
     * One model instance serves all three requests, and it is final and built with the presenter,
     * so it exists before any method runs.
     */
    private final MerchantDetailModel mModel = new MerchantDetailModel();

    @Override
    public void getMerchantDetail(int merchantId) {
        // mView is dereferenced for bindAutoDispose() right after this, so the check must come
        // first; when no view is attached, no request is made and no callback fires.
        if (!isViewAttached()) {
            return;
        }
        mModel.getMerchantDetail(merchantId).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<MerchantDetailBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseObjectBean<MerchantDetailBean> bean) {
                        // Code 200 hands getData() to the success callback, and 4005 calls
                        // reLogin() with neither success nor failure reported. Any other code, say
                        // 500, reports a failure that carries no message.
                        if (200 == bean.getCode()) {
                            mView.getMerchantDetailSuccessful(bean.getData());
                        } else if (4005 == bean.getCode()) {
                            mView.reLogin();
                        } else {
                            mView.getMerchantDetailFailed();
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void getPhoneCategory() {
        if (!isViewAttached()) {
            return;
        }
        mModel.getPhoneCategory().compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<PhoneCategoryBean>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseObjectBean<List<PhoneCategoryBean>> bean) {
                        // Same code mapping as the detail request: any code other than 200 or 4005
                        // calls getPhoneCategoryFailed() without the server message.
                        if (200 == bean.getCode()) {
                            mView.getPhoneCategorySuccessful(bean.getData());
                        } else if (4005 == bean.getCode()) {
                            mView.reLogin();
                        } else {
                            mView.getPhoneCategoryFailed();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getMerchantProductCategory(int merchantId) {
        if (!isViewAttached()) {
            return;
        }

        mModel.getMerchantProductCategory(merchantId).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<MerchantProductCategoryBean>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseObjectBean<List<MerchantProductCategoryBean>> bean) {
                        // Unlike the two requests above, a failing code here forwards the server's
                        // getMessage() text to the view.
                        if (200 == bean.getCode()) {
                            mView.getMerchantProductCategorySuccessful(bean.getData());
                        } else if (4005 == bean.getCode()) {
                            mView.reLogin();
                        } else {
                            mView.getMerchantProductCategoryFailed(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Transport failures reach the view's general onError with the throwable's
                        // message, which Throwable allows to be null.
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
