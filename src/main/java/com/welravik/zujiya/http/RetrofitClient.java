package com.welravik.zujiya.http;

import com.garlezo.rxnet.RetrofitUtils;
import com.welravik.zujiya.App;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the ApiService. The server is the one setting shared with the rxnet stack,
 * RetrofitUtils.HOST (setHost / getAPI_SERVER()); when it changes, the next getApi() rebuilds.
 * ApiService mixes relative and absolute paths, so the base URL always ends with '/'.
 */
public class RetrofitClient {
    /** Header that carries App.systemInfo (the device data JSON). */
    public static final String HEADER_SYSTEM_INFO = "system-info";

    private static volatile RetrofitClient instance;

    private OkHttpClient client;
    private String builtUrl;
    private ApiService api;

    private RetrofitClient() {
        updateClient();
    }

    public static RetrofitClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    public synchronized ApiService getApi() {
        if (!baseUrl().equals(builtUrl)) {
            buildRetrofit();
        }
        return api;
    }

    /**
     * Rebuilds the OkHttp client (called after App.systemInfo changes). The headers are read from
     * App on each request.
     */
    public synchronized void updateClient() {
        client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request.Builder builder = chain.request().newBuilder();
                    if (App.bearer != null && !App.bearer.isEmpty()) {
                        builder.header("Authorization", App.bearer);
                    }
                    if (App.systemInfo != null && !App.systemInfo.isEmpty()) {
                        builder.header(HEADER_SYSTEM_INFO, App.systemInfo);
                    }
                    return chain.proceed(builder.build());
                })
                .build();
        buildRetrofit();
    }

    private void buildRetrofit() {
        builtUrl = baseUrl();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(builtUrl)
                .client(client)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        api = retrofit.create(ApiService.class);
    }

    private static String baseUrl() {
        String host = RetrofitUtils.getAPI_SERVER();
        return host.endsWith("/") ? host : host + "/";
    }
}
