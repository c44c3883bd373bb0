/*
 * All reads and writes go to one private preferences file; objects become JSON strings on save and
 * are parsed back with the caller's class on read.
 */
package com.ixvera.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * SharedPreferences（文件 "inhere_sp"）：字符串和对象（存成 JSON）。
 */
public class SPUtils {

    private static final String FILE_NAME = "inhere_sp";
    private static final SPUtils INSTANCE = new SPUtils();
    private final Gson gson = new Gson();

    public static SPUtils getInstance() {
        return INSTANCE;
    }

    private SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public void put(Context context, String key, String value) {
        // apply() writes to disk in the background, but a get() right after already sees the new
        // value in memory.
        sp(context).edit().putString(key, value).apply();
    }

    public String get(Context context, String key, String defaultValue) {
        return sp(context).getString(key, defaultValue);
    }

    public void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    public void saveObject(Context context, String key, Object obj) {
        // A null object is stored as the JSON text null.
        put(context, key, gson.toJson(obj));
    }

    /**
     * 没存过（或存的是 null）时返回 null。
     */
    public <T> T readObject(Context context, String key, Class<T> cls) {
        // Malformed stored text makes Gson throw instead of returning null.
        return gson.fromJson(get(context, key, null), cls);
    }
}
