/*
 * Declares a face-recognition flow in Presenter, View and Model roles. The Presenter can fetch
 * tokens, submit a pair of image strings for comparison and check a result by token; each action
 * returns void and reports back through a success/failure pair on the View. The Model returns
 * Observables of wrapped FaceTokenBean or FaceRecognitionResultBean values.
 */
package com.welravik.zujiya.contract;

import com.welravik.zujiya.base.BaseView;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.FaceRecognitionResultBean;
import com.welravik.zujiya.bean.FaceTokenBean;

import io.reactivex.rxjava3.core.Observable;

public interface FaceRecognitionContract {
    interface Presenter {
        void getFaceIDToken();

        void getFaceRecognitionResult(String originImg, String livingImg);

        /**
         * The matching Model call is named getFaceIDRecognitionResult, not getFaceIDCheckResult.
         */
        void getFaceIDCheckResult(String token);

        void getLiveToken(String name);
    }

    interface View extends BaseView {
        /**
         * Both token callbacks receive a FaceTokenBean, whatever their parameter names say.
         */
        void getFaceIdTokenSuccessful(FaceTokenBean faceRecognitionResultBean);

        void getFaceIdTokenFailed(String msg);

        void getFaceRecognitionResultSuccessful(FaceRecognitionResultBean faceRecognitionResultBean);

        void getFaceRecognitionResultFailed(String msg);

        void getFaceIDCheckResultSuccessful(FaceRecognitionResultBean faceRecognitionResultBean);

        void getFaceIDCheckResultFailed(String msg);

        void getLiveTokenSuccessful(FaceTokenBean faceRecognitionResultBean);

        void getLiveTokenFailed(String msg);

        /**
         * A separate View outcome with no matching Presenter or Model call, besides the success
         * and failure pairs.
         */
        void authAlready(String msg);
    }

    interface Model {
        Observable<BaseObjectBean<FaceTokenBean>> getFaceIDToken();

        Observable<BaseObjectBean<FaceRecognitionResultBean>> getFaceRecognitionResult(String originImg, String livingImg);

        Observable<BaseObjectBean<FaceRecognitionResultBean>> getFaceIDRecognitionResult(String token);

        Observable<BaseObjectBean<FaceTokenBean>> getLiveToken(String name);
    }
}
