/*
 * Turns address beans into JSON with Gson and sends them through the shared ApiService, returning
 * the Retrofit Observables without subscribing. The request is sent only when the caller
 * subscribes. Each call fetches the API from RetrofitClient, so a changed server address is used
 * from the next request on.
 */
package com.welravik.zujiya.model;

import com.google.gson.Gson;
import com.welravik.zujiya.bean.AddressBean;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.ModifyAddressRequestBean;
import com.welravik.zujiya.bean.SaveAddressResultBean;
import com.welravik.zujiya.bean.UpdateAddressResultBean;
import com.welravik.zujiya.contract.SaveAddressContract;
import com.welravik.zujiya.http.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Both requests send the bean as a JSON body, so its Gson field names define the payload.
 */
public class SaveAddressModel implements SaveAddressContract.Model {
    @Override
    public Observable<BaseObjectBean<SaveAddressResultBean>> saveAddress(AddressBean addressBean) {
        // The media type names UTF-8, so OkHttp encodes the JSON string in that charset; a new
        // Gson is made for each call.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(addressBean));
        return RetrofitClient.getInstance().getApi().saveAddress(body);
    }

    @Override
    public Observable<BaseObjectBean<UpdateAddressResultBean>> updateAddress(ModifyAddressRequestBean updateAddressRequestBean) {
        // Same encoding as saveAddress, sent to the update endpoint instead.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(updateAddressRequestBean));
        return RetrofitClient.getInstance().getApi().updateAddress(body);
    }
}
