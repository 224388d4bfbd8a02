/*
 * Declares a paged topic-product screen in Presenter, View and Model roles: the Presenter's three
 * arguments go to the Model, which returns an Observable of wrapped TopicProductData, and the View
 * gets that data or a failure message.
 */
package com.welravik.zujiya.contract;

import com.welravik.zujiya.base.BaseView;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.TopicProductData;

import io.reactivex.rxjava3.core.Observable;

public interface HomeTopicDetailContract {
    interface Presenter {
        /**
         * The topic id is a String here, and both int arguments reach the Model unchanged.
         */
        void getTopicProductList(String homeTopicId, int i, int length);
    }

    interface View extends BaseView {
        void getTopicProductListSuccess(TopicProductData topicProductData);

        void getTopicProductListFailed(String msg);
    }

    interface Model {
        Observable<BaseObjectBean<TopicProductData>> getTopicProductList(String homeTopicId, int i, int length);
    }
}
