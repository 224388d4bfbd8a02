/*
 * Signs the user out through SettingModel and tells the attached view how it went. The code in the
 * reply picks the callback, and a transport error goes to the view's onError with the exception's
 * message.
 */
package com.welravik.zujiya.presenter;

import com.welravik.zujiya.base.BasePresenter;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.contract.SettingContract;
import com.welravik.zujiya.http.RxScheduler;
import com.welravik.zujiya.model.SettingModel;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class SettingPresenter extends BasePresenter<SettingContract.View> implements SettingContract.Presenter {
    private final SettingModel mModel;

    public SettingPresenter() {
        mModel = new SettingModel();
    }

    @Override
    public void userSignOut() {
        // With no attached view the model is not called, so no sign-out request is made at all.
        if (!isViewAttached()) return;

        mModel.userSignOut().compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<Object> response) {
                        // For 4005 the view gets two calls in order: reLogin first, then
                        // userSignOutFailed with the server message. Any code other than 200 or
                        // 4005 goes to the view's generic onError instead.
                        if (200 == response.getCode()) {
                            mView.userSignOutSuccess();
                        } else if (4005 == response.getCode()) {
                            mView.reLogin();
                            mView.userSignOutFailed(response.getMessage());
                        } else {
                            mView.onError(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
