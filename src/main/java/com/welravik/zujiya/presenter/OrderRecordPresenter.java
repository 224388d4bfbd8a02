/*
 * Loads the list of OrderAndByStageStatueBean entries for the order record screen and reports it
 * to the view. getOrderCategoryList takes no arguments and fetches through the model,
 * RxScheduler.Obs_io_main() and the view's bindAutoDispose(). It maps the reply code onto success,
 * reLogin() or failure.
 */
package com.welravik.zujiya.presenter;

import com.welravik.zujiya.base.BasePresenter;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.OrderAndByStageStatueBean;
import com.welravik.zujiya.contract.OrderRecordContract;
import com.welravik.zujiya.http.RxScheduler;
import com.welravik.zujiya.model.OrderRecordModel;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class OrderRecordPresenter extends BasePresenter<OrderRecordContract.View>
        implements OrderRecordContract.Presenter {

    /**
     * The single model instance is final and created with the presenter.
     */
    private final OrderRecordModel mModel = new OrderRecordModel();

    @Override
    public void getOrderCategoryList() {
        // The guard precedes any use of mView; with no view attached, nothing is requested.
        if (!isViewAttached()) {
            return;
        }
        mModel.getOrderCategoryList().compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).
                subscribe(new Observer<BaseObjectBean<List<OrderAndByStageStatueBean>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseObjectBean<List<OrderAndByStageStatueBean>> orderAndByStageStatueBeanBaseObjectBean) {
                        // Code 200 delivers the list, and 4005 calls only reLogin(). Any other
                        // code, say 500, calls getOrderCategoryListFailed() with no message, so
                        // the view gets the same call whether the server refused or the request
                        // never completed.
                        if (200 == orderAndByStageStatueBeanBaseObjectBean.getCode()) {
                            mView.getOrderCategoryListSuccessful(orderAndByStageStatueBeanBaseObjectBean.getData());
                        } else if (4005 == orderAndByStageStatueBeanBaseObjectBean.getCode()) {
                            mView.reLogin();
                        } else {
                            mView.getOrderCategoryListFailed();
                        }
                    }

                    // Transport errors are reported to the view as a failed load.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.getOrderCategoryListFailed();

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
