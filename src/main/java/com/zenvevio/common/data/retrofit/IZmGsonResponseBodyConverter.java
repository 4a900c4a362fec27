/*
 * Lets a converter parse an HTTP error response into a caller-given type.
 */
package com.zenvevio.common.data.retrofit;

import com.zenvevio.common.data.IKeepProguard;

import java.lang.reflect.Type;

import retrofit2.Response;

public interface IZmGsonResponseBodyConverter<T> extends IKeepProguard {
    T convertError(Response response, Type type);
}
