/*
 * Relative endpoint paths for the app's server API, kept as constants so the annotations in
 * NetService can use them. Each constant is resolved by Retrofit against the base URL set in
 * RetrofitUtils. Most paths sit under /app; the system info and settings paths sit under /system.
 */
package com.garlezo.rxnet;

/**
 * Every path begins with a slash, so Retrofit resolves it against the root of the base URL and
 * drops any path the base URL carries. Changing the host through RetrofitUtils.setHost moves all
 * of these paths together. A constant is only used when a NetService method's annotation names it.
 */
public class NetConstants {
    /**
     * 发送验证码
     */
    public static final String SEND_CODE = "/app/sendCode";
    /**
     * 验证码登录
     */
    public static final String CODE_LOGIN = "/app/codeLogin";
    /**
     * 一键登录
     */
    public static final String ONE_KEY_LOGIN = "/app/oneKeyLogin";
    /**
     * 退出登录
     */
    public static final String LOGOUT = "/app/logout";
    /**
     * 修改个人信息
     */
    public static final String UPDATE_USER_INFO = "/app/updateUserInfo";
    /**
     * 修改个人号码(登录后)
     */
    public static final String UPDATE_PHONE = "/app/updatePhone";
    /**
     * 添加投诉建议
     */
    public static final String ADD_COMPLAINT = "/app/addComplaint";
    /**
     * 获取banner图列表数据
     */
    public static final String GET_BANNER_LIST = "/app/getBannerList";
    /**
     * 获取广告列表数据
     */
    public static final String GET_ADVERT_LIST = "/app/getAdvertList";
    /**
     * 获取平台列表数据
     */
    public static final String GET_MERCHANT_LIST = "/app/getMerchantList";
    /**
     * 获取全民推荐列表
     */
    public static final String GET_OPTIMIZATION_LIST = "/app/getOptimizationList";
    /**
     * 获取免费列表
     */
    public static final String GET_FREE_LIST = "/app/getFreeList";
    /**
     * 获取全部商家数据
     */
    public static final String GET_PRODUCT_LIST = "/app/getProductList";
    /**
     * 点击数量统计
     */
    public static final String CLICK_LOG = "/app/clickLog";
    /**
     * 添加加盟申请
     */
    public static final String ADD_COOPERATION = "/app/addCooperation";
    /**
     * 获取系统信息
     */
    public static final String GET_SYSTEM_INFO = "/system/getInfo";
    /**
     * 修改系统设置
     */
    public static final String SET_SYSTEM_SETTINGS = "/system/setSetting";
    /**
     * 获取用户数量
     */
    public static final String GET_USER_NUMBER = "/app/getUserNumber";
}
