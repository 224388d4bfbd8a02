/*
 * Wraps two pairs of face-check calls. getLiveToken and getFaceRecognitionResult pass a response
 * token, while getFaceIDToken and getFaceIDRecognitionResult use the New endpoints and send no
 * token. In each pair, one call returns a FaceTokenBean and the other returns a
 * FaceRecognitionResultBean for an applyNo.
 */
package com.welravik.zujiya.model;

import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.FaceRecognitionResultBean;
import com.welravik.zujiya.bean.FaceTokenBean;
import com.welravik.zujiya.contract.FaceRecognitionContract;
import com.welravik.zujiya.http.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

public class FaceRecognitionModel implements FaceRecognitionContract.Model {
    @Override
    public Observable<BaseObjectBean<FaceTokenBean>> getLiveToken(String responseToken) {
        return RetrofitClient.getInstance().getApi().getLiveToken(responseToken);
    }

    @Override
    public Observable<BaseObjectBean<FaceRecognitionResultBean>> getFaceRecognitionResult(String responseToken, String applyNo) {
        return RetrofitClient.getInstance().getApi().getFaceResult(responseToken, applyNo);
    }

    @Override
    public Observable<BaseObjectBean<FaceTokenBean>> getFaceIDToken() {
        return RetrofitClient.getInstance().getApi().getLiveTokenNew();
    }

    @Override
    public Observable<BaseObjectBean<FaceRecognitionResultBean>> getFaceIDRecognitionResult(String applyNo) {
        // Only the applyNo is sent; no response token is passed on this path.
        return RetrofitClient.getInstance().getApi().getFaceResultNew(applyNo);
    }


}
