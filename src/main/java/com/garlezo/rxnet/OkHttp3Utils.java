/*
 * Lazily created singleton that holds the one OkHttpClient used by Retrofit. It adds interceptors
 * that log requests and responses and add common headers, plus one that hands the current callback
 * to InterceptorManger. It sets 20-second timeouts and an in-memory cookie store kept per host.
 * NetWorks sets the callback before each subscription.
 */
package com.garlezo.rxnet;

import com.garlezo.rxnet.interceptor.InterceptorManger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class OkHttp3Utils {
    private static OkHttpClient mOkHttpClient;
    public static final int CONNECT_TIME_OUT_MILLIS = 20 * 1000;
    public static final int READ_TIME_OUT_MILLIS = 20 * 1000;
    public static final int WRITE_TIME_OUT_MILLIS = 20 * 1000;

    private BaseNetCallBack callBack;

    private OkHttp3Utils() {
        mOkHttpClient = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .addInterceptor(InterceptorManger.getRequestLogInterceptor())
                .addInterceptor(InterceptorManger.getResponseLogInterceptor())
                .addInterceptor(InterceptorManger.getCommonHeaderInterceptor())
                .addInterceptor(chain -> InterceptorManger.setCallBackRequest(callBack).intercept(chain))
                .connectTimeout(CONNECT_TIME_OUT_MILLIS, TimeUnit.MILLISECONDS)
                .readTimeout(READ_TIME_OUT_MILLIS, TimeUnit.MILLISECONDS)
                .writeTimeout(WRITE_TIME_OUT_MILLIS, TimeUnit.MILLISECONDS)
                .cookieJar(new CookieJar() { //简单的cookie实现
                    // In-memory store keyed by host only, so cookies from any path or port of one
                    // host share a list, and they are lost when the process ends.
                    private final HashMap<String, List<Cookie>> cookieStore = new HashMap<>();

                    @Override
                    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                        // New cookies replace stored ones of the same name, and other old ones are
                        // kept. Example: stored {a, b} plus a response setting {b2 named b} gives
                        // {b2, a}.
                        List<Cookie> stored = new ArrayList<>(cookies);
                        for (Cookie old : loadForRequest(url)) {
                            boolean replaced = false;
                            for (Cookie cookie : cookies) {
                                replaced |= cookie.name().equals(old.name());
                            }
                            if (!replaced) {
                                stored.add(old);
                            }
                        }
                        cookieStore.put(url.host(), stored);
                    }

                    @Override
                    public List<Cookie> loadForRequest(HttpUrl url) {
                        List<Cookie> cookies = cookieStore.get(url.host());
                        // A host with no stored cookies gets a new empty list, never null.
                        return cookies != null ? cookies : new ArrayList<Cookie>();
                    }
                })
                .build();
    }

    public void setCallBack(BaseNetCallBack callBack) {
        this.callBack = callBack;
    }

    public static OkHttp3Utils getInstance(){
        return Hold.okHttp3Utils;
    }

    /**
     * Holder class loaded on the first getInstance call, so the client is built once, on first
     * use.
     */
    private static class Hold{
        private static OkHttp3Utils okHttp3Utils = new OkHttp3Utils();
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }
}
