/*
 * Implements TopicContentContract's model with one argument-free query typed as an Observable of a
 * String-wrapped BaseObjectBean.
 */
package com.welravik.zujiya.model;

import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.contract.TopicContentContract;

import io.reactivex.rxjava3.core.Observable;

public class TopicContentModel implements TopicContentContract.Model {

    @Override
    public Observable<BaseObjectBean<String>> getTopicContent(){
        return null;
    }
}
