/*
 * MVP contract for a menu list whose Model emits a wrapped String, but whose View success callback
 * takes no arguments.
 */
package com.welravik.zujiya.contract;

import com.welravik.zujiya.base.BaseView;
import com.welravik.zujiya.bean.BaseObjectBean;

import io.reactivex.rxjava3.core.Observable;

public interface TopicContract {

    interface Model {

        Observable<BaseObjectBean<String>> getMenuList();
    }

    interface Presenter {

        void getMenuList();
    }

    interface View extends BaseView {

        void getMenuListSuccess();
    }
}
