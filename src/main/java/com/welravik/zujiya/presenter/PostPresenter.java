/*
 * Passes requests for the user's subscribed topics and for a numbered page of posts on to
 * PostModel, but only while a view is attached. Nothing from the model is routed back to the view
 * here.
 */
package com.welravik.zujiya.presenter;

import com.welravik.zujiya.base.BasePresenter;
import com.welravik.zujiya.contract.PostContract;
import com.welravik.zujiya.model.PostModel;

public class PostPresenter extends BasePresenter<PostContract.View> implements PostContract.Presenter {

    private final PostModel mPostModel = new PostModel();

    @Override
    public void getUserSubscribeTopic() {
        if (!isViewAttached()) return;
        mPostModel.getUserSubscribeTopic();
    }

    @Override
    public void getAllPost(int page) {
        if (!isViewAttached()) return;
        mPostModel.getAllPost(page);
    }
}
