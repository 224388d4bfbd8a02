package com.garlezo.rxnet.interceptor;

import com.garlezo.rxnet.BaseNetCallBack;
import com.garlezo.rxnet.utils.LogUtil;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The interceptors of the rxnet OkHttp client (see OkHttp3Utils).
 */
public class InterceptorManger {

    /** Logs method and URL of each request. */
    public static Interceptor getRequestLogInterceptor() {
        return chain -> {
            Request request = chain.request();
            LogUtil.i("request: " + request.method() + " " + request.url());
            return chain.proceed(request);
        };
    }

    /** Logs status code and URL of each response. */
    public static Interceptor getResponseLogInterceptor() {
        return chain -> {
            Response response = chain.proceed(chain.request());
            LogUtil.i("response: " + response.code() + " " + response.request().url());
            return response;
        };
    }

    /** The login token, set by the app's util.Utils whenever it stores or reads the login; "" when logged out. */
    public static volatile String token = "";

    /** Common headers: the login token under "token" while there is one. */
    public static Interceptor getCommonHeaderInterceptor() {
        return chain -> chain.proceed(token.isEmpty() ? chain.request()
                : chain.request().newBuilder().header("token", token).build());
    }

    /** Hands each request to the callback (BaseNetCallBack.setRequest), when there is one. */
    public static Interceptor setCallBackRequest(BaseNetCallBack callBack) {
        return chain -> {
            Request request = chain.request();
            if (callBack != null) {
                callBack.setRequest(request);
            }
            return chain.proceed(request);
        };
    }
}
