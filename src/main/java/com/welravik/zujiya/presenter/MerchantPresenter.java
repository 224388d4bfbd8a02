/*
 * Loads the merchant list for one category and reports it to the view through the getHotMerchant
 * callbacks. getMerchant rewrites the category id and fetches through the model,
 * RxScheduler.Obs_io_main() and the view's bindAutoDispose(). It then maps the reply code onto
 * success, reLogin() or failure.
 */
package com.welravik.zujiya.presenter;

import com.welravik.zujiya.base.BasePresenter;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.MerchantBean;
import com.welravik.zujiya.contract.MerchantContract;
import com.welravik.zujiya.http.RxScheduler;
import com.welravik.zujiya.model.MerchantModel;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class MerchantPresenter extends BasePresenter<MerchantContract.View> implements MerchantContract.Presenter {

    private final MerchantModel mModel = new MerchantModel();

    @Override
    public void getMerchant(String categoryId) {
        // The guard comes before any use of mView; with no view attached, no request is sent.
        if (!isViewAttached()) {
            return;
        }
        // "0" means no category filter
        if (("0").equals(categoryId)) {
            categoryId = "";
        }
        // Because the comparison is written as "0".equals(...), a null categoryId does not throw
        // and reaches the model as null. "0" becomes "", and any other id such as "12" passes
        // unchanged.
        mModel.getMerchant(categoryId).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<MerchantBean>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseObjectBean<List<MerchantBean>> bean) {
                        // Codes other than 200 and 4005 fail without a message. Transport errors
                        // are reported to the view as a failure too.
                        if (200 == bean.getCode()) {
                            // Code 200 passes the list from getData() to getHotMerchantSuccessful;
                            // 4005 calls only reLogin().
                            mView.getHotMerchantSuccessful(bean.getData());
                        } else if (4005 == bean.getCode()) {
                            mView.reLogin();
                        } else {
                            mView.getHotMerchantFailed();
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.getHotMerchantFailed();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
