/*
 * Declares the order category record load, which takes no arguments. The model returns a
 * BaseObjectBean-wrapped list of OrderAndByStageStatueBean, the same element type the honour
 * record list uses. The view gets either the list or a bare failure signal.
 */
package com.welravik.zujiya.contract;

import com.welravik.zujiya.base.BaseView;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.OrderAndByStageStatueBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface OrderRecordContract {
    interface Model {
        //订单分类记录
        Observable<BaseObjectBean<List<OrderAndByStageStatueBean>>> getOrderCategoryList();
    }

    interface View extends BaseView {
        //获取订单分类记录成功
        void getOrderCategoryListSuccessful(List<OrderAndByStageStatueBean> OrderAndByStageStatueBeans);

        //获取订单分类记录失败
        void getOrderCategoryListFailed();

    }

    interface Presenter {
        //查询订单分类数量
        void getOrderCategoryList();

    }
}
