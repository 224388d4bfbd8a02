/*
 * Declares loading all news posts by page index and loading the user's subscribed topics. Both
 * model calls return a BaseObjectBean of String, and both view success callbacks take no
 * arguments.
 */
package com.welravik.zujiya.contract;

import com.welravik.zujiya.base.BaseView;
import com.welravik.zujiya.bean.BaseObjectBean;

import io.reactivex.rxjava3.core.Observable;

public interface PostContract {

    interface Model {
        //获取所有资讯列表
        Observable<BaseObjectBean<String>> getAllPost(int pageIndex);
        //获取所有订阅的话题
        Observable<BaseObjectBean<String>> getUserSubscribeTopic();
    }

    interface View extends BaseView {
        //获取所有资讯列表成功
        void getAllPostSuccess();
        //获取所有订阅的话题成功
        void getUserSubscribeTopicSuccess();
    }

    interface Presenter {
        //获取所有资讯列表
        void getAllPost(int pageIndex);
        //获取所有订阅的话题
        void getUserSubscribeTopic();
    }
}
