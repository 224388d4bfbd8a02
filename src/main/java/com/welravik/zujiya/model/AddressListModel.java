/*
 * Fetches, deletes and updates the user's saved addresses through the shared Retrofit API. Each
 * call hands back an Observable that the caller subscribes to.
 */
package com.welravik.zujiya.model;

import com.google.gson.Gson;
import com.welravik.zujiya.bean.AddressListBean;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.ModifyAddressRequestBean;
import com.welravik.zujiya.bean.UpdateAddressResultBean;
import com.welravik.zujiya.contract.AddressListContract;
import com.welravik.zujiya.http.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AddressListModel implements AddressListContract.Model {
    @Override
    public Observable<BaseObjectBean<List<AddressListBean>>> getAddressBean() {
        return RetrofitClient.getInstance().getApi().getAddressList();
    }

    @Override
    public Observable<BaseObjectBean<Object>> deleteAddress(int addressId) {
        return RetrofitClient.getInstance().getApi().deleteAddress(addressId);
    }

    @Override
    public Observable<BaseObjectBean<UpdateAddressResultBean>> updateAddress(ModifyAddressRequestBean bean) {
        // A new Gson turns the whole bean into a JSON string, so the data goes out as the request
        // body and not as form or query fields.
        String str = new Gson().toJson(bean);
        // The media type marks the body as JSON encoded in UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), str);
        return RetrofitClient.getInstance().getApi().updateAddress(body);
    }
}
