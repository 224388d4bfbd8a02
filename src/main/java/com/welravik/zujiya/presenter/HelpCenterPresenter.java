/*
 * Loads help-center entries for a view by passing request_code to HelpCenterModel and delivering
 * the list when the response code is 200. Unlike the face-recognition presenter, it shows no
 * loading indicator and reports neither other response codes nor errors to the view.
 */
package com.welravik.zujiya.presenter;

import com.welravik.zujiya.base.BasePresenter;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.HelpCenterBean;
import com.welravik.zujiya.contract.HelpCenterContract;
import com.welravik.zujiya.http.RxScheduler;
import com.welravik.zujiya.model.HelpCenterModel;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class HelpCenterPresenter extends BasePresenter<HelpCenterContract.View> implements HelpCenterContract.Presenter {

    private final HelpCenterModel mModel;

    public HelpCenterPresenter() {
        super();
        mModel = new HelpCenterModel();
    }

    @Override
    public void getHelpCenterData(String request_code) {
        if (!isViewAttached()) {
            return;
        }

        // No showLoading is called here, so the callbacks have nothing to hide.
        mModel.getHelpCenterData(request_code)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<HelpCenterBean>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseObjectBean<List<HelpCenterBean>> listBaseObjectBean) {
                        // Codes other than 200 and 4005 produce no view callback at all.
                        if (200 == listBaseObjectBean.getCode()) {
                            mView.getHelpCenterDataSuccess(listBaseObjectBean.getData());
                        } else if (4005 == listBaseObjectBean.getCode()) { //登录失效
                            mView.reLogin();
                        }
                    }

                    // Failures are dropped: the view gets no callback and nothing is logged.
                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
