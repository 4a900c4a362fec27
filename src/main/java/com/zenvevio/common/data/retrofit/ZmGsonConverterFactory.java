/*
 * Plugs into Retrofit as a converter factory. Replies are decoded by ZmGsonResponseBodyConverter
 * with the Gson adapter for the declared type. Request bodies go unchanged to Retrofit's own Gson
 * converter. Both sides share the one Gson made in create, so their JSON mapping matches.
 */
package com.zenvevio.common.data.retrofit;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit converters of the other version's APIs: replies through ZmGsonResponseBodyConverter
 * (business codes other than "0" become ApiException), requests as Gson JSON.
 */
public class ZmGsonConverterFactory extends Converter.Factory {

    private final Gson gson;
    /**
     * Built from the same gson, and used only for request bodies.
     */
    private final GsonConverterFactory requests;

    private ZmGsonConverterFactory(Gson gson) {
        this.gson = gson;
        this.requests = GsonConverterFactory.create(gson);
    }

    public static ZmGsonConverterFactory create() {
        return new ZmGsonConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter is looked up for each declared type; for example, a method returning
        // BaseResponse<BookModel> gets the adapter of that parameterized type.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new ZmGsonResponseBodyConverter<>(gson, adapter, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return requests.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
