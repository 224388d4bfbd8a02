/*
 * Declares submitting a cooperation intention as a content string. The model returns an
 * AdviceResponseBean in an RxJava Observable, and the view gets either that bean or a failure
 * message.
 */
package com.welravik.zujiya.contract;

import com.welravik.zujiya.base.BaseView;
import com.welravik.zujiya.bean.AdviceResponseBean;
import com.welravik.zujiya.bean.BaseObjectBean;

import io.reactivex.rxjava3.core.Observable;

public interface SubmitAdviceContract {
    interface Model {
        //提交合作意向
        Observable<BaseObjectBean<AdviceResponseBean>> submitCoop(String content);
        }

    interface View extends BaseView {
        //提交合作意向成功
        void submitCoopSuccess(AdviceResponseBean adviceResponseBean);

        //提交合作意向失败
        void submitCoopFailed(String message);
    }

    interface Presenter {
        //提交合作意向
        void submitCoop(String content);

    }
}
