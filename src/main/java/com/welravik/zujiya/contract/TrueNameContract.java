/*
 * MVP contract for real-name verification: ID card submission, a token request, a live-face token
 * and a face-recognition result. Each Model call returns an Observable of a BaseObjectBean
 * wrapping its response bean. Each Presenter method takes the same arguments as its Model call.
 * The View gets a success or failure callback for most calls, plus two no-data callbacks,
 * authAlready and trueNameAlready.
 */
package com.welravik.zujiya.contract;

import com.welravik.zujiya.base.BaseView;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.FaceRecognitionResultBean;
import com.welravik.zujiya.bean.FaceTokenBean;
import com.welravik.zujiya.bean.IdCardRequestBean;
import com.welravik.zujiya.bean.IdCardResponseBean;
import com.welravik.zujiya.bean.OssTokenBean;
import com.welravik.zujiya.bean.TrueNameRequestBean;
import com.welravik.zujiya.bean.TrueNameResponseBean;

import io.reactivex.rxjava3.core.Observable;

public interface TrueNameContract {

    /**
     * Every method returns a cold data source; results are wrapped in BaseObjectBean with the
     * typed payload inside.
     */
    interface Model {

        Observable<BaseObjectBean<OssTokenBean>> getOssToken();

        Observable<BaseObjectBean<TrueNameResponseBean>> setTrueName(TrueNameRequestBean trueNameRequestBean);

        Observable<BaseObjectBean<IdCardResponseBean>> submitTrueName(IdCardRequestBean idCardRequestBean);

        /**
         * Same request and response types as submitTrueName; the two calls are told apart only by
         * their separate View callbacks.
         */
        Observable<BaseObjectBean<IdCardResponseBean>> submitTrueNameFace(IdCardRequestBean idCardRequestBean);

        /**
         * The parameter here is token_id, while the matching Presenter method names its argument
         * type.
         */
        Observable<BaseObjectBean<FaceTokenBean>> getLiveToken(String token_id);

        /**
         * serverToken and swift are passed through unchanged from the Presenter method of the same
         * signature.
         */
        Observable<BaseObjectBean<FaceRecognitionResultBean>> getFaceRecognitionResult(String serverToken, String swift);
    }

    /**
     * Presenter methods return void; their outcome reaches the View only through the callbacks
     * below.
     */
    interface Presenter {

        void getOssToken();

        void setTrueName(TrueNameRequestBean trueNameRequestBean);

        void submitTrueName(IdCardRequestBean idCardRequestBean);

        void submitTrueNameFace(IdCardRequestBean idCardRequestBean);

        void getLiveToken(String type);

        void getFaceRecognitionResult(String serverToken, String swift);
    }

    /**
     * Most failure callbacks take a String message, but getFaceRecognitionResultFailed takes no
     * argument.
     */
    interface View extends BaseView {

        void getOssTokenSuccess(OssTokenBean ossTokenBean);

        void getOssTokenFailed(String msg);

        void setTrueNameSuccess(TrueNameResponseBean trueNameResponseBean);

        void setTrueNameFailed(String msg);

        /**
         * authAlready and trueNameAlready carry no payload.
         */
        void authAlready();

        void trueNameAlready();

        /**
         * 人脸识别-获取百度token成功
         */
        void getLiveTokenSuccessful(FaceTokenBean faceTokenBean);

        /**
         * 人脸识别-获取百度token失败
         */
        void getLiveTokenFailed(String msg);

        /**
         * 实名认证-提交身份认证成功
         */
        void submitTrueNameFaceSuccess(IdCardResponseBean idCardResponseBean);

        /**
         * 实名认证-提交身份认证失败
         */
        void submitTrueNameFaceFailed(String msg);

        /**
         * 获取活体识别结果
         */
        void getFaceRecognitionResultSuccessful(FaceRecognitionResultBean faceRecognitionResultBean);

        /**
         * 获取活体识别结果失败
         */
        void getFaceRecognitionResultFailed();

        /**
         * 实名认证-提交身份认证成功
         */
        void submitTrueNameSuccess(IdCardResponseBean idCardResponseBean);

        /**
         * 实名认证-提交身份认证失败
         */
        void submitTrueNameFailed(String msg);

    }

}
