/*
 * Declares empty Presenter, View and Model roles; View gains only what BaseView itself declares.
 */
package com.welravik.zujiya.contract;

import com.welravik.zujiya.base.BaseView;

public interface ExamineTranContract {
    interface Presenter {

    }

    interface View extends BaseView {

    }

    interface Model {

    }
}
