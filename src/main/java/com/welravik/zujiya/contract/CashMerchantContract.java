/*
 * Declares a cash-merchant screen in Presenter, View and Model roles: the Presenter loads a
 * merchant and reports a product click by id, the Model returns Observables of wrapped results,
 * and the View receives a success object or a failure message for each.
 */
package com.welravik.zujiya.contract;

import com.welravik.zujiya.base.BaseView;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.CashMerchantBean;
import com.welravik.zujiya.bean.CashProClickResponse;

import io.reactivex.rxjava3.core.Observable;

public interface CashMerchantContract {
    interface Presenter {
        void getCashMerchant(int id);

        /**
         * Its outcome arrives on getCashClickSuccess or getCashClickFailed, whose names differ
         * from this method's.
         */
        void cashProductClick(int id);
    }

    interface View extends BaseView {
        void getCashMerchantSuccess(CashMerchantBean cashMerchantBean);

        void getCashMerchantFailed(String msg);

        void getCashClickSuccess(CashProClickResponse cashProClickResponse);

        void getCashClickFailed(String msg);

    }

    interface Model {
        Observable<BaseObjectBean<CashMerchantBean>> getCashMerchant(int id);

        Observable<BaseObjectBean<CashProClickResponse>> cashProductClick(int id);
    }
}
