/*
 * Turns Retrofit response bodies into typed objects with Gson and raises business errors as
 * exceptions. convert decodes the body bytes with a charset taken from headers found by
 * reflection, parses them with the adapter, and passes the result to check. check throws
 * ApiException for any BaseResponse whose code is not "0", opens the login page on code "11", and
 * in the debug environment prefixes the message with the POST path. convertError parses an HTTP
 * error body into a given type and yields null when anything fails.
 */
package com.zenvevio.common.data.retrofit;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.zenvevio.common.base.exception.ApiException;
import com.zenvevio.common.data.BaseResponse;
import com.zenvevio.common.proxy.account.ZmUserManager;
import com.zenvevio.common.proxy.env.ZmEnvVersionProxyManager;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Type;

import okhttp3.Headers;
import okhttp3.ResponseBody;
import okhttp3.internal.http.RealResponseBody;

import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.POST;

public class ZmGsonResponseBodyConverter<T> implements IZmGsonResponseBodyConverter<T>, Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    //接口方法上的注解 用于解析的时候区分是哪一个业务
    private final Annotation[] methodAnnotations;
    private final Retrofit retrofit;
    /**
     * methodAnnotations come from the called interface method; getMethod reads the first one.
     */
    ZmGsonResponseBodyConverter(
            Gson gson,
            TypeAdapter<T> adapter,
            Annotation[] methodAnnotations, Retrofit retrofit) {
        this.gson = gson;
        this.adapter = adapter;
        this.methodAnnotations=methodAnnotations;
        this.retrofit=retrofit;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // If getHeaders finds no headers, getCharset falls back to UTF-8.
        String body=getStr(value.bytes(),getHeaders(value));
        T obj=adapter.fromJson(body);
        // true means the parsed object is returned as is, without unwrapping its data.
        return check(true,obj);
    }

    /**
     * Objects that are not BaseResponse pass through unchanged; with fromDataObj false and code
     * "0" the data is serialized again and parsed with the same adapter, so it must itself fit T.
     */
    private T check(boolean fromDataObj,Object obj) throws IOException{
        if (obj instanceof BaseResponse) {
            BaseResponse baseResponse= (BaseResponse) obj;
            String code =baseResponse.getCode();
            String msg = baseResponse.getMessage();;
            // Example: code "0" passes; "11" opens login and still throws; a null code also throws
            // since "0".equals(null) is false.
            if (!"0".equals(code)) {
                String prefix="";
                if("debug".equals(ZmEnvVersionProxyManager.INSTANCE.get())){
                    prefix=getMethod()+"\n";
                }
                if("11".equals(code)){
                    ZmUserManager.INSTANCE.toLoginPage();
                }
                throw new ApiException(code, prefix + msg);
            }else{
                if(!fromDataObj){
                    String jsonStr=gson.toJson(baseResponse.getData());
                    return  adapter.fromJson(jsonStr);
                }
            }
        }
        return (T)obj;
    }

    private String getMethod(){
        String method="";
        try {
            // If the first annotation is not @POST the cast fails and the path stays empty.
            method = ((POST) methodAnnotations[0]).value();
        } catch (ClassCastException e) {
            // not a POST method: no path to show
        }
        return method;
    }

    /**
     * Digs into Gson's reflective adapter: reads its "constructor" field, then the second declared
     * field of that object as a Constructor, and returns its declaring class; null for other
     * adapters or when any step fails.
     */
    private Class getRespClass(){
        Class clazz=null;
        try {
            if (ReflectiveTypeAdapterFactory.Adapter.class.isAssignableFrom(adapter.getClass())) {
                Field constructorField = adapter.getClass().getDeclaredField("constructor");
                constructorField.setAccessible(true);
                ObjectConstructor<?> constructor = (ObjectConstructor<?>) constructorField.get(adapter);
                Field declareE=constructor.getClass().getDeclaredFields()[1];
                declareE.setAccessible(true);
                Constructor  constructor1=(Constructor)declareE.get(constructor);
                clazz=constructor1.getDeclaringClass();
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
        return clazz;

    }

    @Override
    public T convertError(Response response,Type respType){
        // Here headers come straight from the raw OkHttp response, without the reflection convert
        // needs.
        Headers headers=response.raw().headers();
        try{
            // Any exception, such as an absent error body or malformed JSON, is printed and null
            // is returned.
            String body=getStr(response.errorBody().bytes(),headers);
            return gson.fromJson(body,respType);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
    private String getStr(byte[] bytes,Headers headers){
        String body=null;
        try {
            // Returns null when the charset name is not supported.
            body = new String(bytes, getCharset(headers));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return body;
    }

    // reads the private header fields of the wrapped response body via reflection
    private Headers getHeaders(ResponseBody value){
        Headers headers=null;
        try{
            // Looks up the fields of Retrofit's internal body wrapper and OkHttp's
            // RealResponseBody by name; a missing class or field, or a body of another type,
            // throws, is printed, and leaves headers null.
            Class clazz = Class.forName("retrofit2.OkHttpCall$ExceptionCatchingRequestBody");
            Field[] fields =clazz.getDeclaredFields();
            RealResponseBody delegate=null;
            for(int i=0;i<fields.length;i++){
                if(fields[i].getName().equals("delegate")){
                    fields[i].setAccessible(true);
                    delegate=(RealResponseBody)fields[i].get(value);
                    break;
                }
            }
            if(delegate!=null){
                Class realBodyClass=Class.forName("okhttp3.internal.http.RealResponseBody");
                Field[] realBodyFields=realBodyClass.getDeclaredFields();
                for(int i=0;i<realBodyFields.length;i++){
                    if(realBodyFields[i].getName().equals("headers")){
                        realBodyFields[i].setAccessible(true);
                        headers=(Headers)realBodyFields[i].get(delegate);
                        break;
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return headers;
    }
    /**
     * Reads a header literally named "charset", not a parameter of Content-Type; when absent or
     * headers are null, UTF-8 is used.
     */
    private String getCharset(Headers responseHeaders){
        return (responseHeaders == null || responseHeaders.get("charset") == null)?
                "UTF-8": responseHeaders.get("charset");
    }




}
