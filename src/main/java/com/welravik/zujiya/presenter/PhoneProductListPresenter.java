/*
 * Fetches a list of phone products for a given sort type and keyword from PhoneProductListModel
 * and reports the result to the attached view. The request is composed with
 * RxScheduler.Obs_io_main() and bound through bindAutoDispose(), and the response code picks the
 * callback. Code 200 delivers the list, 4005 calls reLogin(), and anything else calls the failure
 * callback.
 */
package com.welravik.zujiya.presenter;

import com.welravik.zujiya.base.BasePresenter;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.ProductPhoneBean;
import com.welravik.zujiya.contract.PhoneProductListContract;
import com.welravik.zujiya.http.RxScheduler;
import com.welravik.zujiya.model.PhoneProductListModel;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class PhoneProductListPresenter extends BasePresenter<PhoneProductListContract.View>
        implements PhoneProductListContract.Presenter {

    private final PhoneProductListModel mModel = new PhoneProductListModel();

    @Override
    public void getProductPhoneList(String sortType, String keyword) {
        if (!isViewAttached()) return;
        // sortType and keyword go to the model unchanged; null or empty values are not handled
        // here.
        mModel.getProductPhoneList(sortType, keyword)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<ProductPhoneBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<List<ProductPhoneBean>> bean) {
                        if (200 == bean.getCode()) {
                            mView.getProductPhoneListSuccess(bean.getData());
                        } else if (4005 == bean.getCode()) {
                            mView.reLogin();
                        } else {
                            mView.getProductPhoneListFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A stream error goes to the same getProductPhoneListFailed() as a bad
                        // response code. The view therefore cannot tell the two apart and receives
                        // no message in either case.
                        mView.getProductPhoneListFailed();

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
