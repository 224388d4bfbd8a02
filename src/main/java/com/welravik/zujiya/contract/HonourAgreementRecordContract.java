/*
 * Declares the model, view and presenter roles for loading the honour record list. The model
 * returns an RxJava Observable of a BaseObjectBean-wrapped list of OrderAndByStageStatueBean, and
 * the view receives either that list or a bare failure signal.
 */
package com.welravik.zujiya.contract;

import com.welravik.zujiya.base.BaseView;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.OrderAndByStageStatueBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface HonourAgreementRecordContract {
    interface Model {
        //获取荣誉记录列表
        Observable<BaseObjectBean<List<OrderAndByStageStatueBean>>> getOrderByStageList();
    }

    interface View extends BaseView {
        //获取荣誉记录列表成功
        void getOrderByStageListSuccessful(List<OrderAndByStageStatueBean> OrderAndByStageStatueBeans);

        //获取荣誉记录列表失败
        void getOrderByStageListFailed();
    }

    interface Presenter {
        //获取荣誉记录列表
        void getOrderByStageList();
    }
}
