/*
 * Loads one page of products for a topic and reports the result to HomeTopicDetailContract.View.
 * getTopicProductList forwards topicId, page and pageSize unchanged to HomeTopicDetailModel, runs
 * the stream through RxScheduler's transformer and the view's bindAutoDispose converter, and maps
 * the response code to one view callback.
 */
package com.welravik.zujiya.presenter;

import com.welravik.zujiya.base.BasePresenter;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.TopicProductData;
import com.welravik.zujiya.contract.HomeTopicDetailContract;
import com.welravik.zujiya.http.RxScheduler;
import com.welravik.zujiya.model.HomeTopicDetailModel;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class HomeTopicDetailPresenter extends BasePresenter<HomeTopicDetailContract.View> implements HomeTopicDetailContract.Presenter{
    /**
     * Assigned once in the constructor; every request goes through this instance.
     */
    private HomeTopicDetailModel mModel;

    public HomeTopicDetailPresenter() {
        mModel = new HomeTopicDetailModel();
    }

    @Override
    public void getTopicProductList(String topicId,int page,int pageSize) {
        // Nothing is requested when no view is attached, because the chain below dereferences
        // mView.
        if(!isViewAttached())
            return;
        mModel.getTopicProductList(topicId,page,pageSize)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<TopicProductData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<TopicProductData> objectBean) {
                        // Code 200 delivers the TopicProductData, 4005 calls reLogin, and any
                        // other code passes the server's message to getTopicProductListFailed so
                        // the view can show it.
                        if(200 == objectBean.getCode()){
                            mView.getTopicProductListSuccess(objectBean.getData());
                        }else if(4005 == objectBean.getCode()){
                            mView.reLogin();
                        }else{
                            mView.getTopicProductListFailed(objectBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream errors forward the exception's own message, unlike the fixed text
                        // used by HomePresenter.
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
