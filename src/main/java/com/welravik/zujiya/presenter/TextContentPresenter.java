/*
 * Loads a text content record chosen by a code string and hands it to the attached view. A reply
 * code of 200 delivers the record and 4005 asks for a new login. Every other outcome, including a
 * transport error, reports getTextContentFailed.
 */
package com.welravik.zujiya.presenter;

import com.welravik.zujiya.base.BasePresenter;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.TextContentBean;
import com.welravik.zujiya.contract.TextContentContract;
import com.welravik.zujiya.http.RxScheduler;
import com.welravik.zujiya.model.TextContentModel;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class TextContentPresenter extends BasePresenter<TextContentContract.View> implements TextContentContract.Presenter {
    private final TextContentModel mModel;

    public TextContentPresenter() {
        mModel = new TextContentModel();
    }

    @Override
    public void getTextContent(String code) {
        // The code string is passed to the model unchanged; with no view attached, nothing is
        // requested.
        if (!isViewAttached()) return;

        mModel.getTextContent(code).compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<TextContentBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<TextContentBean> bean) {
                        if (200 == bean.getCode()) {
                            mView.getTextContentSuccess(bean.getData());
                        } else if (4005 == bean.getCode()) {
                            mView.reLogin();
                        } else {
                            mView.getTextContentFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception is dropped, so the view cannot tell a network error from a
                        // rejected code; both call getTextContentFailed with no message.
                        mView.getTextContentFailed();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
