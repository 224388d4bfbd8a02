/*
 * Submits a business cooperation form (name, phone, remark) through BusinessCoopModel and reports
 * the outcome to the view. After the attached-view check, the model's Observable is composed with
 * an explicitly typed RxScheduler transformer and converted by the view's bindAutoDispose. The
 * single response is then mapped by its code.
 */
package com.welravik.zujiya.presenter;

import com.welravik.zujiya.base.BasePresenter;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.CoopResponseBean;
import com.welravik.zujiya.contract.BusinessCoopContract;
import com.welravik.zujiya.http.RxScheduler;
import com.welravik.zujiya.model.BusinessCoopModel;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class BusinessCoopPresenter extends BasePresenter<BusinessCoopContract.View> implements BusinessCoopContract.Presenter {

    private final BusinessCoopModel mModel;

    public BusinessCoopPresenter() {
        mModel = new BusinessCoopModel();
    }

    @Override
    public void submitCoop(String name, String phone, String remark) {
        if (!isViewAttached()) return;
        // The explicit type argument on Obs_io_main fixes the transformer's type to
        // BaseObjectBean<CoopResponseBean>.
        mModel.submitCoop(name, phone, remark).compose(RxScheduler.<BaseObjectBean<CoopResponseBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<CoopResponseBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<CoopResponseBean> baseObjectBean) {
                        if (200 == baseObjectBean.getCode()) {
                            mView.submitCoopSuccess(baseObjectBean.getData());
                        }else if (4005 == baseObjectBean.getCode()) {
                            mView.reLogin();
                        }else if (4013 == baseObjectBean.getCode()) {
                            mView.submitCoopFailed("请勿输入特殊字符");
                        }else {
                            mView.submitCoopFailed(baseObjectBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream errors also go to submitCoopFailed, passing the exception
                        // message.
                        mView.submitCoopFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
