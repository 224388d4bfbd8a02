/*
 * Declares a help-center search in Presenter, View and Model roles: the search code goes through
 * the Presenter to the Model, which returns an Observable of a wrapped list, and the View gets the
 * list or a failure.
 */
package com.welravik.zujiya.contract;

import com.welravik.zujiya.base.BaseView;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.HelpCenterBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface HelpCenterContract {

    interface Presenter {
        void getHelpCenterData(String search_code);
    }

    interface View extends BaseView {
        void getHelpCenterDataSuccess(List<HelpCenterBean> helpCenterBeans);

        /**
         * Failure here carries no message, so the View cannot show the cause.
         */
        void getHelpCenterDataFailed();
    }

    interface Model {
        Observable<BaseObjectBean<List<HelpCenterBean>>> getHelpCenterData(String search_code);
    }
}
