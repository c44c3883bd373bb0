/*
 * Thin wrapper over SPUtils that supplies the application context from Utils.getApp(), so callers
 * only pass a key.
 */
package com.ixvera.base.utils;

import com.blankj.utilcode.util.Utils;

/**
 * 按 key 缓存对象（如 "config" → ConfigureBean、"location" → MyLocationBean），存在 SPUtils 里。
 */
public class SPObjectUtils {

    private static final SPObjectUtils INSTANCE = new SPObjectUtils();

    public static SPObjectUtils getInstance() {
        return INSTANCE;
    }

    public void saveObject(String key, Object obj) {
        SPUtils.getInstance().saveObject(Utils.getApp(), key, obj);
    }

    /**
     * Returns null for a key never saved, as SPUtils.readObject does.
     */
    public <T> T readObject(String key, Class<T> cls) {
        return SPUtils.getInstance().readObject(Utils.getApp(), key, cls);
    }
}
