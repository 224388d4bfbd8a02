/*
 * Declares a cooperation-request form in Presenter, View and Model roles: the Presenter submits
 * three strings, the Model returns an Observable of a wrapped CoopResponseBean, and the View hears
 * success or a failure message.
 */
package com.welravik.zujiya.contract;

import com.welravik.zujiya.base.BaseView;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.CoopResponseBean;

import io.reactivex.rxjava3.core.Observable;

public interface BusinessCoopContract {
    interface Presenter {
        /**
         * The same three strings reach the Model call unchanged in name and order.
         */
        void submitCoop(String name, String phone, String cooperation_intention);
    }

    interface View extends BaseView {
        void submitCoopSuccess(CoopResponseBean coopResponseBean);

        void submitCoopFailed(String msg);
    }

    interface Model {
        Observable<BaseObjectBean<CoopResponseBean>> submitCoop(String name, String phone, String cooperation_intention);
    }
}
