/*
 * Converts objects to JSON strings and back through one shared Gson instance with default
 * settings.
 */
package com.zenvevio.common.utils;

import com.google.gson.Gson;
import com.zenvevio.common.data.IKeepProguard;

public class JsonUtils implements IKeepProguard {

    private static Gson sGson = new Gson();

    public static String jsonFromObject(Object object){
        return sGson.toJson(object);
    }

    public static <T> T objectFromJson(String json,Class<T> cls){
        return sGson.fromJson(json, cls);
    }
}
