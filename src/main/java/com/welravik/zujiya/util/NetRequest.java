/*
 * Each method asks the inherited getService() for the call built from its params and passes that
 * call, with the callback, to the inherited setSubscribe. The class keeps no state of its own, so
 * the methods do not depend on one another or on call order, and what a screen receives is set by
 * the callback's result type.
 */
package com.welravik.zujiya.util;

import com.garlezo.rxnet.NetCallBack;
import com.garlezo.rxnet.NetWorks;
import com.garlezo.rxnet.bean.LoginData;
import com.garlezo.rxnet.bean.MerchanDetailsData;
import com.garlezo.rxnet.params.ClickEventParams;
import com.garlezo.rxnet.params.CodeLoginParams;
import com.garlezo.rxnet.params.CooperationParams;
import com.garlezo.rxnet.params.IDPrams;
import com.garlezo.rxnet.params.OneKeyLoginData;
import com.garlezo.rxnet.params.PhoneParams;
import com.garlezo.rxnet.params.ProductTypeParams;
import com.garlezo.rxnet.params.UpdatePhoneParams;
import com.garlezo.rxnet.params.UpdateUserInfoParams;

import java.util.Map;

import okhttp3.MultipartBody;

/**
 * The NetService requests the screens make. Each one is subscribed on the io thread and answered
 * on the main thread through the callback.
 */
public class NetRequest extends NetWorks {

    /**
     * The callback's result type is Void, so success carries no data; the same holds for logout,
     * updatePhone, updateUserInfo, addComplaint, addCooperation and clickLog.
     */
    public static void sendCode(PhoneParams params, NetCallBack<Void> callBack) {
        setSubscribe(getService().sendCode(params), callBack);
    }

    /**
     * Both login calls answer with LoginData; Utils.setLoginData is what stores such a result and
     * puts its token on InterceptorManger.
     */
    public static void codeLogin(CodeLoginParams params, NetCallBack<LoginData> callBack) {
        setSubscribe(getService().codeLogin(params), callBack);
    }

    public static void oneKeyLogin(OneKeyLoginData params, NetCallBack<LoginData> callBack) {
        setSubscribe(getService().oneKeyLogin(params), callBack);
    }

    public static void logout(PhoneParams params, NetCallBack<Void> callBack) {
        setSubscribe(getService().logout(params), callBack);
    }

    public static void updatePhone(UpdatePhoneParams params, NetCallBack<Void> callBack) {
        setSubscribe(getService().updatePhone(params), callBack);
    }

    public static void updateUserInfo(UpdateUserInfoParams params, NetCallBack<Void> callBack) {
        setSubscribe(getService().updateUserInfo(params), callBack);
    }

    /**
     * Form fields travel as a string map beside one multipart file part, instead of as a params
     * object.
     */
    public static void addComplaint(Map<String, String> params, MultipartBody.Part file, NetCallBack<Void> callBack) {
        setSubscribe(getService().addComplaint(params, file), callBack);
    }

    public static void addCooperation(CooperationParams params, NetCallBack<Void> callBack) {
        setSubscribe(getService().addCooperation(params), callBack);
    }

    /**
     * getFreeList and getProductList answer with the same MerchanDetailsData and differ only in
     * the request, an IDPrams against a ProductTypeParams.
     */
    public static void getFreeList(IDPrams params, NetCallBack<MerchanDetailsData> callBack) {
        setSubscribe(getService().getFreeList(params), callBack);
    }

    public static void getProductList(ProductTypeParams params, NetCallBack<MerchanDetailsData> callBack) {
        setSubscribe(getService().getProductList(params), callBack);
    }

    /**
     * Posts one click event (/app/clickLog); used by Utils.event.
     */
    public static void clickLog(ClickEventParams params, NetCallBack<Void> callBack) {
        // Utils.event passes a callback with toasts switched off and an empty onSuccess, so a
        // click log shows the user no toast.
        setSubscribe(getService().clickLog(params), callBack);
    }
}
