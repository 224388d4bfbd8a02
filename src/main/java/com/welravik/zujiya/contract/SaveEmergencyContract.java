/*
 * Declares saving emergency contacts and loading the list of emergency relations. Saving sends an
 * EmergencyContactRequestBean and returns an untyped Object. The query takes no arguments and
 * returns a list of EmergencyRelationBean, and both calls return RxJava Observables of
 * BaseObjectBean.
 */
package com.welravik.zujiya.contract;

import com.welravik.zujiya.base.BaseView;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.EmergencyContactRequestBean;
import com.welravik.zujiya.bean.EmergencyRelationBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface SaveEmergencyContract {

    interface Model {
        //保存紧急联系人
        Observable<BaseObjectBean<Object>> saveEmergency(EmergencyContactRequestBean emergencyContactRequestBean);

        //查询紧急联系人
        Observable<BaseObjectBean<List<EmergencyRelationBean>>> getEmergencyRelation();
    }

    /**
     * Failure callbacks for both calls take a message, and the save success callback receives its
     * result as an untyped Object.
     */
    interface View extends BaseView {

        //保存紧急联系人成功
        void saveEmergencySuccess(Object result);

        //保存紧急联系人失败
        void saveEmergencyFailed(String message);

        //查询紧急联系人成功
        void getEmergencySuccess(List<EmergencyRelationBean> result);

        //查询紧急联系人失败
        void getEmergencyFailed(String message);
    }

    interface Presenter {
        //保存联系人信息
        void saveEmergency(EmergencyContactRequestBean emergencyContactRequestBean);

        //查询紧急联系人
        void getEmergencyRelation();

    }
}
