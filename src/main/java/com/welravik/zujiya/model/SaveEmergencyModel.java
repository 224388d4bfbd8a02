/*
 * Serializes the emergency contact bean to JSON for a POST body and fetches the relation list with
 * a GET, both through the shared ApiService. Neither method subscribes; the caller does, and that
 * is when each request goes out.
 */
package com.welravik.zujiya.model;

import com.google.gson.Gson;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.EmergencyContactRequestBean;
import com.welravik.zujiya.bean.EmergencyRelationBean;
import com.welravik.zujiya.contract.SaveEmergencyContract;
import com.welravik.zujiya.http.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The contacts go out as a JSON body; the relation list is a plain GET.
 */
public class SaveEmergencyModel implements SaveEmergencyContract.Model {
    @Override
    public Observable<BaseObjectBean<Object>> saveEmergency(EmergencyContactRequestBean emergencyContactRequestBean) {
        // Gson field names of EmergencyContactRequestBean become the JSON keys the server
        // receives.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(emergencyContactRequestBean));
        return RetrofitClient.getInstance().getApi().saveEmergencyRelation(body);
    }

    @Override
    public Observable<BaseObjectBean<List<EmergencyRelationBean>>> getEmergencyRelation() {
        // No body or parameters; the list comes back wrapped in BaseObjectBean.
        return RetrofitClient.getInstance().getApi().getEmergencyRelation();
    }
}
