/*
 * Loads the list of emergency-contact relation options and saves an emergency contact through
 * SaveEmergencyModel, reporting to the attached view. Each request is composed with
 * RxScheduler.Obs_io_main(), bound through bindAutoDispose(), and routed by response code. Code
 * 200 goes to the success callback with the data, 4005 to reLogin(), and anything else to a
 * failure callback carrying the server's message. Stream errors reach the same failure callback
 * with the exception's message.
 */
package com.welravik.zujiya.presenter;

import com.welravik.zujiya.base.BasePresenter;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.EmergencyContactRequestBean;
import com.welravik.zujiya.bean.EmergencyRelationBean;
import com.welravik.zujiya.contract.SaveEmergencyContract;
import com.welravik.zujiya.http.RxScheduler;
import com.welravik.zujiya.model.SaveEmergencyModel;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class SaveEmergencyPresenter extends BasePresenter<SaveEmergencyContract.View> implements SaveEmergencyContract.Presenter {

  private final SaveEmergencyModel mModel = new SaveEmergencyModel();

  @Override
  public void getEmergencyRelation() {
    if (!isViewAttached()) return;
    // Returns early without a view, so the relation options are only requested while one is
    // attached.
    mModel.getEmergencyRelation()
      .compose(RxScheduler.Obs_io_main())
      .to(mView.bindAutoDispose())
      .subscribe(new Observer<BaseObjectBean<List<EmergencyRelationBean>>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseObjectBean<List<EmergencyRelationBean>> bean) {
          if(200 == bean.getCode()){
            mView.getEmergencySuccess(bean.getData());
          }else if(4005 == bean.getCode()){
            mView.reLogin();
          }else {
            mView.getEmergencyFailed(bean.getMessage());
          }
        }

        @Override
        public void onError(Throwable e) {
          mView.getEmergencyFailed(e.getMessage());
        }

        @Override
        public void onComplete() {

        }
      });
  }

  @Override
  public void saveEmergency(EmergencyContactRequestBean requestBean) {
    // There is no isViewAttached() check here, so this must only be called while a view is
    // attached. mView is used immediately for bindAutoDispose().
    mModel.saveEmergency(requestBean)
      .compose(RxScheduler.Obs_io_main())
      .to(mView.bindAutoDispose())
      .subscribe(new Observer<BaseObjectBean<Object>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseObjectBean<Object> bean) {
          if(200 == bean.getCode()){
            // The save response has no specific data type, so whatever getData() returns is passed
            // on as a plain Object.
            mView.saveEmergencySuccess(bean.getData());
          }else if(4005 == bean.getCode()){
            mView.reLogin();
          }else {
            mView.saveEmergencyFailed(bean.getMessage());
          }
        }

        @Override
        public void onError(Throwable e) {
          // e.getMessage() may be null, so the view can receive null here instead of text.
          mView.saveEmergencyFailed(e.getMessage());
        }

        @Override
        public void onComplete() {

        }
      });
  }
}
