/*
 * Retrofit converter factory that picks a converter for each call from its AResponseFormat
 * annotation. The value "json" selects the scalars converter, so the body stays plain text. Any
 * other value, or no annotation at all, selects the Gson converter built from the same Gson. It
 * holds one factory of each kind, created once in the constructor and reused for every call.
 */
package com.garlezo.rxnet;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class JsonOrBeanConverterFactory extends Converter.Factory {

    private GsonConverterFactory gsonConverterFactory;
    private ScalarsConverterFactory scalarsConverterFactory;

    private Gson gson;

    public JsonOrBeanConverterFactory(Gson gson) {
        gsonConverterFactory = GsonConverterFactory.create(gson);
        scalarsConverterFactory = ScalarsConverterFactory.create();
        this.gson = gson;
    }

    public static JsonOrBeanConverterFactory create() {
        return create(new Gson());
    }

    /**
     * A null Gson is rejected here; otherwise GsonConverterFactory.create would receive it.
     */
    public static JsonOrBeanConverterFactory create(Gson gson) {
        if (gson == null) throw new NullPointerException("gson == null");
        return new JsonOrBeanConverterFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The loop stops at the first AResponseFormat it finds. The value is compared with "json"
        // ignoring case, so "JSON" also selects scalars, while "bean" or any other text selects
        // Gson.
        for (Annotation annotation : annotations) {
            if (annotation instanceof AResponseFormat) {
                if (((AResponseFormat) annotation).value().equalsIgnoreCase(AResponseFormat.JSON)) {
                    return scalarsConverterFactory.responseBodyConverter(type, annotations, retrofit);
                } else {
                    return gsonConverterFactory.responseBodyConverter(type, annotations, retrofit);
                }
            }
        }
        // With no annotation, the Gson converter is used, so ResultData-wrapped services need no
        // annotation.
        return gsonConverterFactory.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // The same choice is made for request bodies, but from the parameter annotations; when
        // none matches, Gson serializes the @Body object to JSON.
        for (Annotation annotation : parameterAnnotations) {
            if (annotation instanceof AResponseFormat) {
                if (((AResponseFormat) annotation).value().equalsIgnoreCase(AResponseFormat.JSON)) {
                    return scalarsConverterFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
                } else {
                    return gsonConverterFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
                }
            }
        }
        return gsonConverterFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
