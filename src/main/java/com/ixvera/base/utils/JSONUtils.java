/*
 * One shared Gson instance converts between JSON text and objects.
 */
package com.ixvera.base.utils;

import com.google.gson.Gson;

/**
 * JSON 与对象互转（Gson）。
 */
public class JSONUtils {

    private static final Gson GSON = new Gson();

    public static <T> T parseObject(String json, Class<T> cls) {
        // A null json string gives null.
        return GSON.fromJson(json, cls);
    }

    public static String toJsonStr(Object obj) {
        return GSON.toJson(obj);
    }
}
