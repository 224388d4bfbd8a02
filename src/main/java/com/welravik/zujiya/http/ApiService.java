/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. Retrofit generates the
 * implementation, and each method maps to one GET or POST on a fixed path. Each returns an RxJava
 * 3 Observable of the decoded BaseObjectBean wrapper, whose type parameter is the payload. With
 * Retrofit's RxJava adapter a request runs when the Observable is subscribed, not when the method
 * is called; a non-2xx response arrives as an error rather than an item. GET methods put @Query
 * values in the URL, @FormUrlEncoded methods send @Field values as a urlencoded body, and @Body
 * methods send a prebuilt RequestBody. Some paths are declared twice, and the caller picks the
 * variant.
 */
package com.welravik.zujiya.http;

import com.welravik.zujiya.bean.AdF4;
import com.welravik.zujiya.bean.AddressListBean;
import com.welravik.zujiya.bean.AdviceResponseBean;
import com.welravik.zujiya.bean.BannerBean;
import com.welravik.zujiya.bean.BaseObjectBean;
import com.welravik.zujiya.bean.CashAdClickResponse;
import com.welravik.zujiya.bean.CashBannerBean;
import com.welravik.zujiya.bean.CashJumpBean;
import com.welravik.zujiya.bean.CashMerchantBean;
import com.welravik.zujiya.bean.CashProClickResponse;
import com.welravik.zujiya.bean.CashProductData;
import com.welravik.zujiya.bean.CashTipsBean;
import com.welravik.zujiya.bean.CashTopicBean;
import com.welravik.zujiya.bean.CoopResponseBean;
import com.welravik.zujiya.bean.CreateOrderResultBean;
import com.welravik.zujiya.bean.EmergencyRelationBean;
import com.welravik.zujiya.bean.FaceRecognitionResultBean;
import com.welravik.zujiya.bean.FaceStyleBean;
import com.welravik.zujiya.bean.FaceTokenBean;
import com.welravik.zujiya.bean.GoldCustomerServiceBean;
import com.welravik.zujiya.bean.H5MerchantData;
import com.welravik.zujiya.bean.H5Tutorial;
import com.welravik.zujiya.bean.HelpCenterBean;
import com.welravik.zujiya.bean.HomeBannerBean;
import com.welravik.zujiya.bean.HomeHorTopicBean;
import com.welravik.zujiya.bean.HomeVerTopicBean;
import com.welravik.zujiya.bean.HotPhoneBean;
import com.welravik.zujiya.bean.IdCardResponseBean;
import com.welravik.zujiya.bean.LoginBean;
import com.welravik.zujiya.bean.MerchantBannerBBean;
import com.welravik.zujiya.bean.MerchantBannerBean;
import com.welravik.zujiya.bean.MerchantBean;
import com.welravik.zujiya.bean.MerchantCategoryBean;
import com.welravik.zujiya.bean.MerchantCategoryBeanNew;
import com.welravik.zujiya.bean.MerchantDetailBean;
import com.welravik.zujiya.bean.MerchantDetailProductListBean;
import com.welravik.zujiya.bean.MerchantProductCategoryBean;
import com.welravik.zujiya.bean.MerchantTopicBean;
import com.welravik.zujiya.bean.MineBannerBean;
import com.welravik.zujiya.bean.MineSetBean;
import com.welravik.zujiya.bean.OrderAndByStageStatueBean;
import com.welravik.zujiya.bean.OrderDetailBean;
import com.welravik.zujiya.bean.OssTokenBean;
import com.welravik.zujiya.bean.PageStyleBean;
import com.welravik.zujiya.bean.PageStyleBeanNew;
import com.welravik.zujiya.bean.PhoneCategoryBean;
import com.welravik.zujiya.bean.ProductOrderBean;
import com.welravik.zujiya.bean.ProductPhoneBean;
import com.welravik.zujiya.bean.ProductPhoneDetailBean;
import com.welravik.zujiya.bean.ProductServiceBean;
import com.welravik.zujiya.bean.SaveAddressResultBean;
import com.welravik.zujiya.bean.ServiceDetailBean;
import com.welravik.zujiya.bean.SubmitOrderResponseBean;
import com.welravik.zujiya.bean.TextContentBean;
import com.welravik.zujiya.bean.TipsBean;
import com.welravik.zujiya.bean.TopicProductData;
import com.welravik.zujiya.bean.TrueNameResponseBean;
import com.welravik.zujiya.bean.UpdateAddressResultBean;
import com.welravik.zujiya.bean.UserInfoBean;
import com.welravik.zujiya.bean.VerifyBean;
import com.welravik.zujiya.bean.VersionControlBean;
import com.welravik.zujiya.bean.VersionInfoBean;
import com.welravik.zujiya.bean.VersionInfoBeanNew;
import com.welravik.zujiya.bean.VersionStateBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * Unlike the other paths, this one has no leading slash, so Retrofit resolves it relative to
     * the base URL's path instead of from the host root. Changing the base URL's path therefore
     * affects this call and the SMS call differently from the rest. A null String argument drops
     * that field from the form instead of sending an empty value.
     */
    @FormUrlEncoded
    @POST("api/v1/android/login")
    Observable<BaseObjectBean<LoginBean>> login(@Field("mobile") String mobile, @Field("code") String smCode,@Field("channel_code")String channel);

    /**
     * Also a relative path, resolved against the base URL's path; only the mobile field is sent.
     */
    @FormUrlEncoded
    @POST("api/v1/android/send_sms_code")
    Observable<BaseObjectBean<VerifyBean>> getUserCode(@Field("mobile") String mobile);

    /**
     * POST with no parameters, so Retrofit sends an empty request body.
     */
    @POST("/api/v1/android/user/info")
    Observable<BaseObjectBean<UserInfoBean>> getUserInfo();

    /**
     * 首页广告
     */
    @GET("/api/v1/android/advertisement/list_ad_f")
    Observable<BaseObjectBean<AdF4>> getAdF4();

    /**
     * 首页banner
     */
    @GET("/api/v1/android/advertisement/list")
    Observable<BaseObjectBean<List<BannerBean>>> getBanner();

    /**
     * Form-encoded variant of the address create call; saveAddress below hits the same path with a
     * raw body. The int default is always sent, for example as default=1, while null strings are
     * omitted.
     */
    @FormUrlEncoded
    @POST("/api/v1/android/user_consignee_address/create")
    Observable<BaseObjectBean<SaveAddressResultBean>> saveAddress1(@Field("mobile") String mobile, @Field("name") String name, @Field("address") String address, @Field("district") String district, @Field("default") int defaultValue);

    @POST("/api/v1/android/user_consignee_address/create")
    Observable<BaseObjectBean<SaveAddressResultBean>> saveAddress(@Body RequestBody body);

    @GET("/api/v1/android/user_consignee_address/list")
    Observable<BaseObjectBean<List<AddressListBean>>> getAddressList();


    @GET("/api/v1/android/config/get_face_config")
    Observable<BaseObjectBean<FaceStyleBean>> getFaceStyle();

    @GET("/api/v1/android/config/get_page_config")
    Observable<BaseObjectBean<PageStyleBean>> getPageStyle();


    /**
     * The version query is omitted from the URL when null.
     */
    @GET("/api/v1/android/app_version/get_android_page")
    Observable<BaseObjectBean<PageStyleBeanNew>> getPageStyleNew(@Query("version") String version);

    @GET("/api/v1/android/app_version/get_android")
    Observable<BaseObjectBean<VersionInfoBean>> getVersionInfo();

    /**
     * Same resource name as getVersionInfo but under the v2 path and decoded into a different
     * bean, so the two are not interchangeable.
     */
    @GET("/api/v2/android/app_version/get_android")
    Observable<BaseObjectBean<VersionInfoBeanNew>> getVersionInfoNew();


    /**
     * Takes the version as a String here, while getVersionState sends it as an int.
     */
    @GET("/api/v2/android/app_version/get_android_version")
    Observable<BaseObjectBean<VersionControlBean>> getVersionControl(@Query("version") String version);

    /**
     * 人脸认证
     **/

    @FormUrlEncoded
    @POST("/api/v1/android/user/get_living_token")
    Observable<BaseObjectBean<FaceTokenBean>> getLiveToken(@Field("init_msg") String msg);

    /**
     * Empty-body POST, unlike getLiveToken, which sends init_msg.
     */
    @POST("/api/v1/android/user/get_face_token")
    Observable<BaseObjectBean<FaceTokenBean>> getLiveTokenNew();


    /**
     * Sends both the token and verify_msg fields in one form body.
     */
    @FormUrlEncoded
    @POST("/api/v1/android/user/get_living_response")
    Observable<BaseObjectBean<FaceRecognitionResultBean>> getFaceResult(@Field("token") String token,
                                                                        @Field("verify_msg") String msg);

    /**
     * Shares the FaceRecognitionResultBean type with getFaceResult but sends only the token, to a
     * different path.
     */
    @FormUrlEncoded
    @POST("/api/v1/android/user/face_verify")
    Observable<BaseObjectBean<FaceRecognitionResultBean>> getFaceResultNew(@Field("token") String token);


    @GET("/api/v1/android/user/relation_list")
    Observable<BaseObjectBean<List<EmergencyRelationBean>>> getEmergencyRelation();


    /**
     * The payload is typed as Object, so its content is decoded without a specific bean.
     */
    @POST("/api/v1/android/user/contact_create")
    Observable<BaseObjectBean<Object>> saveEmergencyRelation(@Body RequestBody body);


    /**
     * getHotMerchantCategory calls the same path but decodes the list into MerchantBean instead of
     * MerchantCategoryBean.
     */
    @GET("/api/v1/android/app/category_list")
    Observable<BaseObjectBean<List<MerchantCategoryBean>>> getMerchantCategory();

    @GET("/api/v1/android/h5_app/category_list")
    Observable<BaseObjectBean<List<MerchantCategoryBeanNew>>> getMerchantCategoryNew();

    /**
     * All three ints are always sent. For example, (3, 1, 20) produces
     * ?h5_category_id=3&page=1&page_size=20.
     */
    @GET("/api/v1/android/h5_app/app_list")
    Observable<BaseObjectBean<H5MerchantData>> getH5MerchantList(@Query("h5_category_id") int categoryId, @Query("page") int page, @Query("page_size") int pageSize);


    @GET("/api/v1/android/h5_app/ad_list")
    Observable<BaseObjectBean<List<MerchantBannerBean>>> getMerchantBanner();

    @GET("/api/v1/android/advertisement/b_banner")
    Observable<BaseObjectBean<List<MerchantBannerBBean>>> getMerchantBannerB();

    @GET("/api/v1/android/app/hot_list")
    Observable<BaseObjectBean<List<MerchantBean>>> getHotMerchant();

    /**
     * Same path as getMerchantCategory, with a different element type.
     */
    @GET("/api/v1/android/app/category_list")
    Observable<BaseObjectBean<List<MerchantBean>>> getHotMerchantCategory();

    @GET("/api/v1/android/h5_app/subject_list")
    Observable<BaseObjectBean<List<MerchantTopicBean>>> getMerchantTopic();

    @GET("/api/v1/android/advertisement/list_center")
    Observable<BaseObjectBean<MineBannerBean>> getMineBanner();

    @GET("/api/v1/android/advertisement/b_center")
    Observable<BaseObjectBean<MineBannerBean>> getMineBBanner();

    /**
     * A null category leaves the query parameter off.
     */
    @GET("/api/v1/android/app/list")
    Observable<BaseObjectBean<List<MerchantBean>>> getMerchantList(@Query("category") String category);

    /**
     * Either argument may be null, which omits that parameter.
     */
    @GET("/api/v1/android/product/product_list")
    Observable<BaseObjectBean<List<ProductPhoneBean>>> getProductList(@Query("category") String category, @Query("app_id") String app_id);

    @GET("/api/v1/android/product/category_list")
    Observable<BaseObjectBean<List<PhoneCategoryBean>>> getProductCategory();


    /**
     * The parameter named merchantId is sent as ad_position and bannerId as advertisement_id.
     * Callers must pass values by position, not by these Java names.
     */
    @GET("/api/v1/android/product/product_index")
    Observable<BaseObjectBean<ProductPhoneDetailBean>> getProductDetail(@Query("id") int id, @Query("ad_position") String merchantId, @Query("advertisement_id") String bannerId);


    @GET("/api/v1/android/app/index")
    Observable<BaseObjectBean<MerchantDetailBean>> getMerchantDetail(@Query("id") int id);


    /**
     * The int id is sent as app_id.
     */
    @GET("/api/v1/android/app/app_category_list")
    Observable<BaseObjectBean<List<MerchantProductCategoryBean>>> getMerchantProductCategory(@Query("app_id") int id);


    /**
     * Every argument is an int and always present. For example, (5, 2, 1, 10) gives
     * app_id=5&app_spu_category_id=2&page=1&page_size=10.
     */
    @GET("/api/v1/android/app/app_category_product_list")
    Observable<BaseObjectBean<MerchantDetailProductListBean>> getMerchantDetailCategory(@Query("app_id") int id, @Query("app_spu_category_id") int categoryId, @Query("page") int page, @Query("page_size") int pageSize);

    /**
     * The agreement text is selected by the name query.
     */
    @GET("/api/v1/android/agreement/index")
    Observable<BaseObjectBean<TextContentBean>> getTextContent(@Query("name") String name);

    /**
     * Deletion takes only the address id as a form field.
     */
    @FormUrlEncoded
    @POST("/api/v1/android/user_consignee_address/delete")
    Observable<BaseObjectBean<Object>> deleteAddress(@Field("id") int id);

    /**
     * Raw-body variant of the update; updateAddress1 sends the same endpoint as form fields.
     */
    @POST("/api/v1/android/user_consignee_address/update")
    Observable<BaseObjectBean<UpdateAddressResultBean>> updateAddress(@Body RequestBody body);

    /**
     * Same fields as saveAddress1 plus the id of the address to change.
     */
    @FormUrlEncoded
    @POST("/api/v1/android/user_consignee_address/update")
    Observable<BaseObjectBean<UpdateAddressResultBean>> updateAddress1(@Field("id") int id, @Field("mobile") String mobile, @Field("name") String name, @Field("address") String address, @Field("district") String district, @Field("default") int defaultValue);

    @GET("/api/v1/android/customer_service/list")
    Observable<BaseObjectBean<List<ProductServiceBean>>> getServiceList();

    /**
     * Detail lookup by the int id from the service list.
     */
    @GET("/api/v1/android/customer_service/index")
    Observable<BaseObjectBean<ServiceDetailBean>> getServiceDetail(@Query("id") int id);


    @GET("/api/v1/android/scroll_information/list")
    Observable<BaseObjectBean<List<TipsBean>>> getTips();


    /**
     * getHonourStatusList has the same element type but reads order_cycle_status_list.
     */
    @GET("/api/v1/android/order/order_status_list")
    Observable<BaseObjectBean<List<OrderAndByStageStatueBean>>> getOrderStatusList();


    @GET("/api/v1/android/order/order_cycle_status_list")
    Observable<BaseObjectBean<List<OrderAndByStageStatueBean>>> getHonourStatusList();

    /**
     * Each of the three filters is optional: passing null drops status, cycle_status or agreement
     * from the query.
     */
    @GET("/api/v1/android/order/list")
    Observable<BaseObjectBean<List<ProductOrderBean>>> getOrderList(@Query("status") String status, @Query("cycle_status") String cycle_status, @Query("agreement") String agreement);

    @GET("/api/v1/android/order/index")
    Observable<BaseObjectBean<OrderDetailBean>> getOrderDetail(@Query("order_id") int orderId);


    /**
     * The argument named type is sent as the screen field.
     */
    @FormUrlEncoded
    @POST("/api/v1/android/order/create")
    Observable<BaseObjectBean<CreateOrderResultBean>> createOrder(@Field("sku_id") int skuId, @Field("screen") int type);


    /**
     * Raw-body variant of order commit; submitOrderNew posts to the same path as form fields.
     */
    @POST("/api/v1/android/order/commit")
    Observable<BaseObjectBean<SubmitOrderResponseBean>> submitOrder(@Body RequestBody body);


    /**
     * A List field makes Retrofit repeat the name per element. coupon_ids [4, 7] becomes
     * coupon=4&coupon=7, and an empty list sends no coupon field while the int fields are still
     * sent.
     */
    @FormUrlEncoded
    @POST("/api/v1/android/order/commit")
    Observable<BaseObjectBean<SubmitOrderResponseBean>> submitOrderNew(@Field("coupon") List<Integer> coupon_ids, @Field("order_id") int order_id, @Field("address") int address, @Field("location_lon") String location_lon, @Field("location_lat") String location_lat, @Field("email") String email, @Field("remark") String remark);


    /**
     * Posts the two values to user/set_info.
     */
    @FormUrlEncoded
    @POST("/api/v1/android/user/set_info")
    Observable<BaseObjectBean<TrueNameResponseBean>> setTrueName(@Field("sesame_point") String sesame_point, @Field("rent_number") String rent_number);


    /**
     * submitTrueNameFace sends the same two fields to face_ocr_id_card and decodes the same bean.
     */
    @FormUrlEncoded
    @POST("/api/v1/android/user/id_card")
    Observable<BaseObjectBean<IdCardResponseBean>> submitTrueName(@Field("id_card_front") String front, @Field("id_card_back") String back);

    @FormUrlEncoded
    @POST("/api/v1/android/user/face_ocr_id_card")
    Observable<BaseObjectBean<IdCardResponseBean>> submitTrueNameFace(@Field("id_card_front") String front, @Field("id_card_back") String back);


    /**
     * Three fields, each dropped from the form when null.
     */
    @FormUrlEncoded
    @POST("/api/v1/android/proposal/business_create")
    Observable<BaseObjectBean<CoopResponseBean>> submitCoop(@Field("content") String content, @Field("name") String name, @Field("mobile") String mobile);

    /**
     * Each click report sends only the int id, each to its own path, and ignores the payload type.
     */
    @FormUrlEncoded
    @POST("/api/v1/android/advertisement/click")
    Observable<BaseObjectBean<Object>> adReport(@Field("id") int id);

    /**
     * Same id-only form as adReport, under h5_app.
     */
    @FormUrlEncoded
    @POST("/api/v1/android/h5_app/ad_click")
    Observable<BaseObjectBean<Object>> merchantBannerClick(@Field("id") int id);

    /**
     * Same id-only form, for the B banner list.
     */
    @FormUrlEncoded
    @POST("/api/v1/android/advertisement/b_banner_click")
    Observable<BaseObjectBean<Object>> merchantBannerBClick(@Field("id") int id);

    /**
     * Same id-only form, for merchant entries.
     */
    @FormUrlEncoded
    @POST("/api/v1/android/h5_app/app_click")
    Observable<BaseObjectBean<Object>> merchantClick(@Field("id") int id);

    @GET("/api/v1/android/question/list_group")
    Observable<BaseObjectBean<List<HelpCenterBean>>> getHelpCenterDate();


    @FormUrlEncoded
    @POST("/api/v1/android/proposal/opinion_create")
    Observable<BaseObjectBean<AdviceResponseBean>> submitAdvice(@Field("content") String content);


    /**
     * Empty-body POST to user/delete.
     */
    @POST("/api/v1/android/user/delete")
    Observable<BaseObjectBean<Object>> userSignOut();

    @GET("/api/v1/android/h5_app/tutorial")
    Observable<BaseObjectBean<H5Tutorial>> getH5Tutorial();

    @GET("/api/v1/android/customer_service/gold_list")
    Observable<BaseObjectBean<List<GoldCustomerServiceBean>>> getGoldService();

    /**
     * getHomeHorTopic reads subject_slide with a different element type.
     */
    @GET("/api/v1/android/home/subject_list")
    Observable<BaseObjectBean<List<HomeVerTopicBean>>> getHomeVerTopic();

    @GET("/api/v1/android/home/subject_slide")
    Observable<BaseObjectBean<List<HomeHorTopicBean>>> getHomeHorTopic();


    /**
     * subject_id is a String here; the paging ints are always sent.
     */
    @GET("/api/v1/android/home/subject_product")
    Observable<BaseObjectBean<TopicProductData>> getTopicProductDetailList(@Query("subject_id") String subject_id, @Query("page") int page, @Query("page_size") int pageSize);


    /**
     * The settings entry is picked by key; a null key omits it.
     */
    @GET("/api/v1/android/set/get")
    Observable<BaseObjectBean<MineSetBean>> getMineSet(@Query("key") String key);

    /**
     * v2 list of home banners, separate from getBanner.
     */
    @GET("/api/v1/android/advertisement/list_v2")
    Observable<BaseObjectBean<List<HomeBannerBean>>> getHomeBanner();


    /**
     * The version is an int here, so it is always present in the query.
     */
    @GET("/api/v1/android/app_audit/get_android_audit_status")
    Observable<BaseObjectBean<VersionStateBean>> getVersionState(@Query("version") int version);


    @GET("/api/v1/android/petty_cash/scroll_information_list")
    Observable<BaseObjectBean<List<CashTipsBean>>> getCashTipsBean();

    @GET("/api/v1/android/petty_cash/ad_list")
    Observable<BaseObjectBean<List<CashBannerBean>>> getCashBannerBean();


    /**
     * Looks up one petty_cash ad by id.
     */
    @GET("/api/v1/android/petty_cash/ad_index")
    Observable<BaseObjectBean<CashJumpBean>> getCashJumpBean(@Query("id") int id);

    /**
     * Looks up one petty_cash product by id.
     */
    @GET("/api/v1/android/petty_cash/product_index")
    Observable<BaseObjectBean<CashMerchantBean>> getCashProductDetailBean(@Query("id") int id);


    /**
     * Paged like the other lists: page and page_size are always sent.
     */
    @GET("/api/v1/android/petty_cash/product_list")
    Observable<BaseObjectBean<CashProductData>> getCashProductBean(@Query("page") int page, @Query("page_size") int pageSize);


    /**
     * Unlike the other click reports, this one returns a typed CashAdClickResponse.
     */
    @FormUrlEncoded
    @POST("/api/v1/android/petty_cash/ad_click")
    Observable<BaseObjectBean<CashAdClickResponse>> cashAdClick(@Field("id") int id);


    @GET("/api/v1/android/petty_cash/subject_list")
    Observable<BaseObjectBean<List<CashTopicBean>>> getCashTopicBean();

    /**
     * Same as cashAdClick but for products, with its own response bean.
     */
    @FormUrlEncoded
    @POST("/api/v1/android/petty_cash/product_click")
    Observable<BaseObjectBean<CashProClickResponse>> cashProductClick(@Field("id") int id);

    @GET("/api/v1/android/product/vogue_list")
    Observable<BaseObjectBean<List<HotPhoneBean>>> getHotPhone();

    /**
     * Token fetch over GET with no parameters.
     */
    @GET("/api/v1/android/user/get_sts_token")
    Observable<BaseObjectBean<OssTokenBean>> getOssToken();


    /**
     * channel_code is sent as the only form field; null omits it.
     */
    @FormUrlEncoded
    @POST("/api/v1/android/report/active")
    Observable<BaseObjectBean<Object>> active(@Field("channel_code") String channel_code);
}
