/*
 * MVP contract for loading one text item by its content id: the Model returns an Observable of the
 * wrapped TextContentBean, and the Presenter passes the bean to the View.
 */
package com.welravik.zujiya.contract;

import com.welravik.zujiya.base.BaseView;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.TextContentBean;

import io.reactivex.rxjava3.core.Observable;

public interface TextContentContract {

    interface Model {

        Observable<BaseObjectBean<TextContentBean>> getTextContent(String contentId);
    }

    interface Presenter {

        void getTextContent(String contentId);
    }

    interface View extends BaseView {

        void getTextContentSuccess(TextContentBean text_content_bean);

        /**
         * Failure carries no message, so the View cannot tell why the load failed.
         */
        void getTextContentFailed();
    }
}
