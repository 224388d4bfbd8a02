/*
 * Implements the model half of PostContract, exposing a page-indexed post query and a
 * subscribed-topic query, each typed as an Observable of a String-wrapped BaseObjectBean.
 */
package com.welravik.zujiya.model;

import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.contract.PostContract;

import io.reactivex.rxjava3.core.Observable;

public class PostModel implements PostContract.Model {
    @Override
    public Observable<BaseObjectBean<String>> getAllPost(int pageIndex){
        return null;
    }

    @Override
    public Observable<BaseObjectBean<String>> getUserSubscribeTopic(){
        return null;
    }
}
