/*
 * Retrofit service interface that declares each server call and the Observable it returns.
 */
package com.garlezo.rxnet;

import static com.garlezo.rxnet.NetConstants.ADD_COMPLAINT;
import static com.garlezo.rxnet.NetConstants.ADD_COOPERATION;
import static com.garlezo.rxnet.NetConstants.CLICK_LOG;
import static com.garlezo.rxnet.NetConstants.CODE_LOGIN;
import static com.garlezo.rxnet.NetConstants.GET_ADVERT_LIST;
import static com.garlezo.rxnet.NetConstants.GET_BANNER_LIST;
import static com.garlezo.rxnet.NetConstants.GET_FREE_LIST;
import static com.garlezo.rxnet.NetConstants.GET_MERCHANT_LIST;
import static com.garlezo.rxnet.NetConstants.GET_OPTIMIZATION_LIST;
import static com.garlezo.rxnet.NetConstants.GET_PRODUCT_LIST;
import static com.garlezo.rxnet.NetConstants.GET_USER_NUMBER;
import static com.garlezo.rxnet.NetConstants.LOGOUT;
import static com.garlezo.rxnet.NetConstants.ONE_KEY_LOGIN;
import static com.garlezo.rxnet.NetConstants.SEND_CODE;
import static com.garlezo.rxnet.NetConstants.SET_SYSTEM_SETTINGS;
import static com.garlezo.rxnet.NetConstants.UPDATE_PHONE;
import static com.garlezo.rxnet.NetConstants.UPDATE_USER_INFO;

import com.garlezo.rxnet.bean.AdvertListData;
import com.garlezo.rxnet.bean.BannerData;
import com.garlezo.rxnet.bean.HomePlatformData;
import com.garlezo.rxnet.bean.LoginData;
import com.garlezo.rxnet.bean.MerchanDetailsData;
import com.garlezo.rxnet.bean.OptimizationListData;
import com.garlezo.rxnet.bean.ResultData;
import com.garlezo.rxnet.params.ClickEventParams;
import com.garlezo.rxnet.params.CodeLoginParams;
import com.garlezo.rxnet.params.CooperationParams;
import com.garlezo.rxnet.params.IDPrams;
import com.garlezo.rxnet.params.OneKeyLoginData;
import com.garlezo.rxnet.params.PhoneParams;
import com.garlezo.rxnet.params.ProductTypeParams;
import com.garlezo.rxnet.params.UpdatePhoneParams;
import com.garlezo.rxnet.params.UpdateUserInfoParams;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 接口注册
 */
public interface NetService {

    /**
     * Multipart upload: the map is sent as query parameters and the part as the file body; the
     * reply carries no data.
     */
    @Multipart
    @POST(ADD_COMPLAINT)
    Observable<ResultData<Void>> addComplaint(@QueryMap Map<String, String> param, @Part MultipartBody.Part body);

    /**
     * The full or relative URL comes from the caller, so the base URL is only used for relative
     * ones. AResponseFormat.JSON keeps the body as raw text, which NetJsonCallBack receives as a
     * ResponseBody.
     */
    @GET
    @AResponseFormat(AResponseFormat.JSON)
    Observable<ResponseBody> get(@Url String url, @QueryMap Map<String, String> map);

    /**
     * Form-encoded POST to any URL; the map becomes form fields, and the reply is returned
     * unparsed, the same as for get.
     */
    @POST
    @AResponseFormat(AResponseFormat.JSON)
    @FormUrlEncoded
    Observable<ResponseBody> post(@Url String url, @FieldMap Map<String, String> map);

    @POST(ADD_COOPERATION)
    Observable<ResultData<Void>> addCooperation(@Body CooperationParams body);

    /**
     * ResultData<Void> is used where only the success flag, message and code matter; NetCallBack
     * then passes a null data to onSuccess.
     */
    @POST(UPDATE_PHONE)
    Observable<ResultData<Void>> updatePhone(@Body UpdatePhoneParams body);

    @POST(UPDATE_USER_INFO)
    Observable<ResultData<Void>> updateUserInfo(@Body UpdateUserInfoParams body);

    @POST(CLICK_LOG)
    Observable<ResultData<Void>> clickLog(@Body ClickEventParams body);

    @POST(LOGOUT)
    Observable<ResultData<Void>> logout(@Body PhoneParams body);

    /**
     * Unlike the other fixed-path calls, settings go as form fields, not a JSON body.
     */
    @FormUrlEncoded
    @POST(SET_SYSTEM_SETTINGS)
    Observable<ResultData<Void>> setSettings(@FieldMap Map<String, String> params);

    @POST(SEND_CODE)
    Observable<ResultData<Void>> sendCode(@Body PhoneParams body);

    /**
     * Both login calls return a ResultData wrapping LoginData.
     */
    @POST(CODE_LOGIN)
    Observable<ResultData<LoginData>> codeLogin(@Body CodeLoginParams body);

    @POST(ONE_KEY_LOGIN)
    Observable<ResultData<LoginData>> oneKeyLogin(@Body OneKeyLoginData body);

    /**
     * These list calls are POST requests with no body; Gson builds the List from the data field.
     */
    @POST(GET_BANNER_LIST)
    Observable<ResultData<List<BannerData>>> getBannerList();

    @POST(GET_ADVERT_LIST)
    Observable<ResultData<List<AdvertListData>>> getAdvertList();

    @POST(GET_FREE_LIST)
    Observable<ResultData<MerchanDetailsData>> getFreeList(@Body IDPrams body);

    @POST(GET_MERCHANT_LIST)
    Observable<ResultData<List<HomePlatformData>>> getMerchantList();

    @POST(GET_PRODUCT_LIST)
    Observable<ResultData<MerchanDetailsData>> getProductList(@Body ProductTypeParams body);

    @POST(GET_OPTIMIZATION_LIST)
    Observable<ResultData<List<OptimizationListData>>> getOptimizationList();

    /**
     * The user count arrives as a String inside the envelope, not as a number.
     */
    @POST(GET_USER_NUMBER)
    Observable<ResultData<String>> getUserNumber();
}
