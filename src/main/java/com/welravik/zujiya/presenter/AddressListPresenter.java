/*
 * Loads, deletes and updates the user's saved addresses through one AddressListModel, and turns
 * each response into a single view callback. Each public method first checks that a view is
 * attached. It then composes the model's Observable with RxScheduler's transformer, converts it
 * with the view's bindAutoDispose, and subscribes an anonymous Observer. Responses are sorted by
 * code: 200 delivers the data, 4005 calls reLogin, and any other code or a stream error reports
 * failure. The only state the calls share is the model built in the constructor.
 */
package com.welravik.zujiya.presenter;

import android.util.Log;

import com.welravik.zujiya.base.BasePresenter;
import com.welravik.zujiya.bean.AddressListBean;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.ModifyAddressRequestBean;
import com.welravik.zujiya.bean.UpdateAddressResultBean;
import com.welravik.zujiya.contract.AddressListContract;
import com.welravik.zujiya.http.RxScheduler;
import com.welravik.zujiya.model.AddressListModel;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class AddressListPresenter extends BasePresenter<AddressListContract.View> implements AddressListContract.Presenter {

    /**
     * Created once in the constructor and used by all three requests; final, so it is never
     * replaced.
     */
    private final AddressListModel mModel;

    public AddressListPresenter() {
        mModel = new AddressListModel();
    }

    @Override
    public void getAddressBean() {
        // Returns before building the request when no view is attached, since the converter and
        // every callback below read mView.
        if (!isViewAttached()) return;
        mModel.getAddressBean().compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose()).subscribe(new Observer<BaseObjectBean<List<AddressListBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseObjectBean<List<AddressListBean>> baseObjectBean) {
                // Code 200 passes the list from getData straight to the view, while a response
                // with, say, code 500 ends in getAddressBeanFailed with no message.
                if (200 == baseObjectBean.getCode()) {
                    mView.getAddressBeanSuccess(baseObjectBean.getData());
                }else if(4005 == baseObjectBean.getCode()) {
                    mView.reLogin();
                }else {
                    mView.getAddressBeanFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                // An error signalled by the stream ends in the same failure callback as an
                // unrecognised code.
                mView.getAddressBeanFailed();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void deleteAddress(int id) {
        // Unlike the other two methods, a detached view is logged before returning, so a skipped
        // delete leaves a debug trace.
        if (!isViewAttached()) {
            Log.d("isViewAttached()", "deleteAddress: ");
            return;
        }
        mModel.deleteAddress(id).compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose()).subscribe(new Observer<BaseObjectBean<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseObjectBean<Object> baseObjectBean) {
                if (200 == baseObjectBean.getCode()) {
                    // The success payload is typed Object and is forwarded without inspection.
                    mView.deleteAddressSuccess(baseObjectBean.getData());
                }else if (4005 == baseObjectBean.getCode()) {
                    mView.reLogin();
                }else {
                    mView.deleteAddressFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.deleteAddressFailed();
                Log.d("asdadaadaddsdadadad", "onError: "+e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void updateAddress(ModifyAddressRequestBean resultBean) {
        if (!isViewAttached()) return;
        mModel.updateAddress(resultBean).compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose()).subscribe(new Observer<BaseObjectBean<UpdateAddressResultBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseObjectBean<UpdateAddressResultBean> baseObjectBean) {
                // Only 200 reaches the success callback. A 4005 code asks the user to log in
                // again, and every other code shows the server's message.
                if (200 == baseObjectBean.getCode()) {
                    mView.updateAddressSuccess(baseObjectBean.getData());
                }else if (4005 == baseObjectBean.getCode()) {
                    mView.reLogin();
                }else {
                    mView.onError(baseObjectBean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // A stream error sends an empty string, so the view cannot tell it apart by text
                // from a response whose server message is empty.
                mView.onError("");
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
