/*
 * Declares saving a new address and updating an existing one. Saving sends an AddressBean and
 * yields a SaveAddressResultBean. Updating sends a separate ModifyAddressRequestBean and yields an
 * UpdateAddressResultBean, and each result comes in an RxJava Observable of BaseObjectBean.
 */
package com.welravik.zujiya.contract;

import com.welravik.zujiya.base.BaseView;
import com.welravik.zujiya.bean.AddressBean;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.ModifyAddressRequestBean;
import com.welravik.zujiya.bean.SaveAddressResultBean;
import com.welravik.zujiya.bean.UpdateAddressResultBean;

import io.reactivex.rxjava3.core.Observable;

public interface SaveAddressContract {
    interface Model {
        //保存地址
        Observable<BaseObjectBean<SaveAddressResultBean>> saveAddress(AddressBean addressBean);

        //更改地址
        Observable<BaseObjectBean<UpdateAddressResultBean>> updateAddress(ModifyAddressRequestBean updateAddressRequestBean);
    }

    /**
     * Each operation has its own failure callback with a message and its own success callback with
     * that operation's result type.
     */
    interface View extends BaseView {


        //保存地址失败
        void saveAddressFailed(String message);

        //保存地址成功
        void saveAddressSuccess(SaveAddressResultBean saveAddressResultBean);

        //更改地址失败
        void updateAddressFailed(String message);

        //更改地址成功
        void updateAddressSuccess(UpdateAddressResultBean updateAddressResultBean);
    }

    interface Presenter {
        //保存地址
        void saveAddress(AddressBean addressBean);

        //更改地址
        void updateAddress(ModifyAddressRequestBean addressBean);
    }
}
