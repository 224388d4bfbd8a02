/*
 * Builds the Retrofit instance that the services use, pointed at HOST, and reuses it until its
 * check against getHost fails.
 */
package com.garlezo.rxnet;

import android.util.Log;

import com.google.gson.Gson;

import java.util.Objects;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitUtils {
    private static OkHttpClient mOkHttpClient;
    private static Retrofit mRetrofit = null;

    public static String HOST = "http://203.0.113.10:8080";

    protected static Retrofit getRetrofit() {
        // The Retrofit is rebuilt when none exists or when this comparison fails; the OkHttpClient
        // is fetched only once and reused.
        if (mRetrofit == null || !Objects.equals(mRetrofit.baseUrl().host(), getHost())) {
            if (mOkHttpClient == null) {
                mOkHttpClient = OkHttp3Utils.getInstance().getOkHttpClient();
            }
            Log.i("API_SERVER===", getAPI_SERVER());
            // The RxJava2 adapter makes service methods return Observables, and
            // JsonOrBeanConverterFactory picks text or Gson conversion per method.
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(getAPI_SERVER())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(JsonOrBeanConverterFactory.create(new Gson()))
                    .client(mOkHttpClient)
                    .build();
        }
        return mRetrofit;
    }

    /**
     * Changes the base URL used the next time getRetrofit builds a Retrofit.
     */
    public static void setHost(String host) {
        HOST = host;
    }

    private static String getHost() {
        return HOST;
    }

    public static String getAPI_SERVER() {
        return HOST;
    }
}
