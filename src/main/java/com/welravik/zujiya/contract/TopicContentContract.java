/*
 * MVP contract for topic content: the Model returns a wrapped String, while the View's success
 * callback gets no data.
 */
package com.welravik.zujiya.contract;

import com.welravik.zujiya.base.BaseView;
import com.welravik.zujiya.bean.BaseObjectBean;

import io.reactivex.rxjava3.core.Observable;

public interface TopicContentContract {

    interface Model {

        Observable<BaseObjectBean<String>> getTopicContent();
    }

    interface Presenter {

        void getTopicContent();
    }

    interface View extends BaseView {

        void getTopicContentSuccess();
    }
}
