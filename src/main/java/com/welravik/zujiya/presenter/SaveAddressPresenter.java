/*
 * Saves a new address or updates an existing one through SaveAddressModel and reports the outcome
 * to the attached view. Both methods compose the model's stream with RxScheduler.Obs_io_main(),
 * bind it through bindAutoDispose(), and route the response code to the view. Code 4013 replaces
 * the server's message with a fixed prompt, while codes other than 200 and 4005 pass the server's
 * message through.
 */
package com.welravik.zujiya.presenter;

import com.welravik.zujiya.base.BasePresenter;
import com.welravik.zujiya.bean.AddressBean;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.ModifyAddressRequestBean;
import com.welravik.zujiya.bean.SaveAddressResultBean;
import com.welravik.zujiya.bean.UpdateAddressResultBean;
import com.welravik.zujiya.contract.SaveAddressContract;
import com.welravik.zujiya.http.RxScheduler;
import com.welravik.zujiya.model.SaveAddressModel;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class SaveAddressPresenter extends BasePresenter<SaveAddressContract.View> implements SaveAddressContract.Presenter {

  private final SaveAddressModel mModel = new SaveAddressModel();

  @Override
  public void saveAddress(AddressBean addressBean) {
    if (!isViewAttached()) return;
    mModel.saveAddress(addressBean)
      .compose(RxScheduler.Obs_io_main())
      .to(mView.bindAutoDispose())
      .subscribe(new Observer<BaseObjectBean<SaveAddressResultBean>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseObjectBean<SaveAddressResultBean> bean) {
          if (200 == bean.getCode()) {
            mView.saveAddressSuccess(bean.getData());

          } else if (4005 == bean.getCode()) {
            mView.reLogin();

          } else if (4013 == bean.getCode()) {
            // The 4013 check comes before the general else, so for that code the view shows this
            // fixed text instead of bean.getMessage(). Changing the text means editing both this
            // line and the one in updateAddress().
            mView.saveAddressFailed("请勿输入特殊字符");

          } else {
            mView.saveAddressFailed(bean.getMessage());
          }
        }

        @Override
        public void onError(Throwable e) {
          // Stream errors send an empty string to onError() and drop e.getMessage(), so the view
          // cannot tell error causes apart for this call.
          mView.onError("");

        }

        @Override
        public void onComplete() {

        }
      });
  }

  @Override
  public void updateAddress(ModifyAddressRequestBean requestBean) {
    if (!isViewAttached()) return;
    // This follows the same routing as saveAddress(), using the modify request and an
    // UpdateAddressResultBean result. It also keeps the same fixed 4013 text.
    mModel.updateAddress(requestBean)
      .compose(RxScheduler.Obs_io_main())
      .to(mView.bindAutoDispose())
      .subscribe(new Observer<BaseObjectBean<UpdateAddressResultBean>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseObjectBean<UpdateAddressResultBean> bean) {
          if (200 == bean.getCode()) {
            mView.updateAddressSuccess(bean.getData());

          } else if (4005 == bean.getCode()) {
            mView.reLogin();

          } else if (4013 == bean.getCode()) {
            mView.updateAddressFailed("请勿输入特殊字符");

          } else {
            mView.updateAddressFailed(bean.getMessage());
          }
        }

        @Override
        public void onError(Throwable e) {
          // As in saveAddress(), a stream error reaches the view only as an empty string.
          mView.onError("");

        }

        @Override
        public void onComplete() {

        }
      });
  }
}
