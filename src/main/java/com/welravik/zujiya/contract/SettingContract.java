/*
 * Declares signing the user out. The model call takes no arguments and returns an untyped Object,
 * and the view learns of success or of failure with a message.
 */
package com.welravik.zujiya.contract;

import com.welravik.zujiya.base.BaseView;
import com.welravik.zujiya.bean.BaseObjectBean;

import io.reactivex.rxjava3.core.Observable;

public interface SettingContract {
    interface Model {
        //退出登录
        Observable<BaseObjectBean<Object>> userSignOut();
    }

    interface View extends BaseView {
        //退出登录成功
        void userSignOutSuccess();

        //退出登录失败
        void userSignOutFailed(String message);


    }

    interface Presenter {
        //退出登录
        void userSignOut();
    }
}
