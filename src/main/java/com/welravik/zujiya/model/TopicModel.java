/*
 * Implements TopicContract's model with a single menu-list query typed as an Observable of a
 * String-wrapped BaseObjectBean.
 */
package com.welravik.zujiya.model;

import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.contract.TopicContract;

import io.reactivex.rxjava3.core.Observable;

public class TopicModel implements TopicContract.Model {

    @Override
    public Observable<BaseObjectBean<String>> getMenuList(){
        return null;
    }
}
