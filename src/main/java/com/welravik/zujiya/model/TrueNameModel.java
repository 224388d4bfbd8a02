/*
 * Supports real-name verification for TrueNameContract. It fetches an OSS token, submits front and
 * back ID-card values either through the plain endpoint or the face endpoint, and records the
 * sesame_point and rent_number values. Request beans are unpacked into individual fields here, so
 * the API receives only those fields and any other bean data is not sent.
 */
package com.welravik.zujiya.model;

import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.FaceRecognitionResultBean;
import com.welravik.zujiya.bean.FaceTokenBean;
import com.welravik.zujiya.bean.IdCardRequestBean;
import com.welravik.zujiya.bean.IdCardResponseBean;
import com.welravik.zujiya.bean.OssTokenBean;
import com.welravik.zujiya.bean.TrueNameRequestBean;
import com.welravik.zujiya.bean.TrueNameResponseBean;
import com.welravik.zujiya.contract.TrueNameContract;
import com.welravik.zujiya.http.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

public class TrueNameModel implements TrueNameContract.Model {

    @Override
    public Observable<BaseObjectBean<OssTokenBean>> getOssToken() {
        return RetrofitClient.getInstance().getApi().getOssToken();
    }

    @Override
    public Observable<BaseObjectBean<IdCardResponseBean>> submitTrueName(IdCardRequestBean idCardRequestBean) {
        // Only the two ID-card sides are read from the bean; a null bean throws
        // NullPointerException before any request is built.
        return RetrofitClient.getInstance().getApi().submitTrueName(idCardRequestBean.getId_card_front(), idCardRequestBean.getId_card_back());
    }

    @Override
    public Observable<BaseObjectBean<IdCardResponseBean>> submitTrueNameFace(IdCardRequestBean idCardRequestBean){
        // Takes the same arguments as submitTrueName but sends them to submitTrueNameFace, so
        // callers pick the endpoint by choosing the method.
        return RetrofitClient.getInstance().getApi().submitTrueNameFace(idCardRequestBean.getId_card_front(), idCardRequestBean.getId_card_back());
    }

    @Override
    public Observable<BaseObjectBean<TrueNameResponseBean>> setTrueName(TrueNameRequestBean trueNameRequestBean) {
        // Reads getSesame_point and then getRent_number, matching the order of setTrueName's
        // parameters.
        return RetrofitClient.getInstance().getApi().setTrueName(trueNameRequestBean.getSesame_point(), trueNameRequestBean.getRent_number());
    }

    @Override
    public Observable<BaseObjectBean<FaceTokenBean>> getLiveToken(String outerOrderNo) {
        return null;
    }

    @Override
    public Observable<BaseObjectBean<FaceRecognitionResultBean>> getFaceRecognitionResult(String bizNo, String outerOrderNo){
        return null;
    }
}
