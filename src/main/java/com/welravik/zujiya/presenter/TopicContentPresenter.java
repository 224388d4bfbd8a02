/*
 * Forwards the view's request for topic content to TopicContentModel, and does nothing when no
 * view is attached.
 */
package com.welravik.zujiya.presenter;

import com.welravik.zujiya.base.BasePresenter;
import com.welravik.zujiya.contract.TopicContentContract;
import com.welravik.zujiya.model.TopicContentModel;

public class TopicContentPresenter extends BasePresenter<TopicContentContract.View> implements TopicContentContract.Presenter {
    /**
     * The single model instance, created together with the presenter.
     */
    private final TopicContentModel mModel;

    public TopicContentPresenter() {
        mModel = new TopicContentModel();
    }

    @Override
    public void getTopicContent() {
        if (!isViewAttached()) return;

        mModel.getTopicContent();
    }

}
