/*
 * Forwards the view's menu-list request to a TopicModel, and does nothing when no view is
 * attached.
 */
package com.welravik.zujiya.presenter;

import com.welravik.zujiya.base.BasePresenter;
import com.welravik.zujiya.contract.TopicContract;
import com.welravik.zujiya.model.TopicModel;

public class TopicPresenter extends BasePresenter<TopicContract.View> implements TopicContract.Presenter {
    /**
     * Created once in the constructor and used for every getMenuList call.
     */
    private final TopicModel mMenuListModel;

    public TopicPresenter() {
        mMenuListModel = new TopicModel();
    }

    @Override
    public void getMenuList() {
        if (!isViewAttached()) return;

        mMenuListModel.getMenuList();
    }

}
