/*
 * Fetches the list behind getOrderByStageList and reports it to
 * HonourAgreementRecordContract.View. The single method takes no arguments, asks
 * HonourAgreementRecordModel for the response stream, applies RxScheduler's transformer and the
 * view's bindAutoDispose converter, and turns the response code into one view callback.
 */
package com.welravik.zujiya.presenter;

import com.welravik.zujiya.base.BasePresenter;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.OrderAndByStageStatueBean;
import com.welravik.zujiya.contract.HonourAgreementRecordContract;
import com.welravik.zujiya.http.RxScheduler;
import com.welravik.zujiya.model.HonourAgreementRecordModel;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class HonourAgreementRecordPresenter extends BasePresenter<HonourAgreementRecordContract.View> implements HonourAgreementRecordContract.Presenter{
    /**
     * Created once in the constructor and used by the only request method.
     */
    private final HonourAgreementRecordModel mModel;

    public HonourAgreementRecordPresenter() {
        mModel = new HonourAgreementRecordModel();
    }

    @Override
    public void getOrderByStageList() {
        // Nothing is requested when no view is attached; mView is dereferenced further down.
        if(!isViewAttached())
            return;
        mModel.getOrderByStageList()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<OrderAndByStageStatueBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<List<OrderAndByStageStatueBean>> bean) {
                        // Example: code 200 passes the OrderAndByStageStatueBean list to
                        // getOrderByStageListSuccessful, 4005 calls reLogin, and a code such as
                        // 500 calls getOrderByStageListFailed.
                        if (200 == bean.getCode()) {
                            mView.getOrderByStageListSuccessful(bean.getData());
                        } else if(4005 == bean.getCode()){
                            mView.reLogin();
                        } else{
                            mView.getOrderByStageListFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from the stream end in the same failure callback as an unexpected
                        // code, with no message attached.
                        mView.getOrderByStageListFailed();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
