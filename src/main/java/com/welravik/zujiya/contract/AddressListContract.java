/*
 * Declares the address-list screen in three roles: Presenter calls that return nothing, View
 * callbacks that report each outcome, and Model calls that return RxJava Observables of
 * BaseObjectBean-wrapped results. Each Presenter action lines up with one Model call and one
 * success/failure pair on the View. The failure callbacks here carry no message.
 */
package com.welravik.zujiya.contract;

import com.welravik.zujiya.base.BaseView;
import com.welravik.zujiya.bean.AddressListBean;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.ModifyAddressRequestBean;
import com.welravik.zujiya.bean.UpdateAddressResultBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface AddressListContract {
	interface Presenter {
		void getAddressBean();

		void deleteAddress(int id);

		void updateAddress(ModifyAddressRequestBean bean);
	}

	interface View extends BaseView {
		void getAddressBeanSuccess(List<AddressListBean> addressListBeans);

		void getAddressBeanFailed();

		/**
		 * A deletion yields no typed payload, matching the BaseObjectBean of Object returned by
		 * the Model.
		 */
		void deleteAddressSuccess(Object object);

		void deleteAddressFailed();

		void updateAddressSuccess(UpdateAddressResultBean updateAddressResultBean);

		void updateAddressFailed();
	}

	interface Model {
		Observable<BaseObjectBean<List<AddressListBean>>> getAddressBean();

		Observable<BaseObjectBean<Object>> deleteAddress(int id);

		Observable<BaseObjectBean<UpdateAddressResultBean>> updateAddress(ModifyAddressRequestBean bean);
	}
}
