/*
 * Sends the text of a submission through SubmitAdviceModel and reports the result to the attached
 * view. The reply code chooses between success, a new login, a fixed local message and the
 * server's own message.
 */
package com.welravik.zujiya.presenter;

import com.welravik.zujiya.base.BasePresenter;
import com.welravik.zujiya.bean.AdviceResponseBean;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.contract.SubmitAdviceContract;
import com.welravik.zujiya.http.RxScheduler;
import com.welravik.zujiya.model.SubmitAdviceModel;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class SubmitAdvicePresenter extends BasePresenter<SubmitAdviceContract.View> implements SubmitAdviceContract.Presenter {
    private SubmitAdviceModel mModel;

    public SubmitAdvicePresenter() {
        mModel = new SubmitAdviceModel();
    }

    @Override
    public void submitCoop(String content) {
        // Without a view the content is not sent at all.
        if (!isViewAttached()) return;

        mModel.submitCoop(content).compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<AdviceResponseBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<AdviceResponseBean> response) {
                        if (200 == response.getCode()) {
                            mView.submitCoopSuccess(response.getData());
                        } else if (4005 == response.getCode()) {
                            mView.reLogin();
                        } else if (4013 == response.getCode()) {
                            mView.submitCoopFailed("请勿输入特殊字符");
                        } else {
                            mView.submitCoopFailed(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors reuse submitCoopFailed, so the view has a single
                        // failure path for both rejected codes and network errors.
                        mView.submitCoopFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
