package com.ixvera.network.noHttp.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 网络全局配置：每个请求都带上的请求头，以及看到每个响应体的拦截器。
 */
public class NetSetting {
    private static final NetSetting instance = new NetSetting();

    private volatile Map<String, Object> headers = new HashMap<>();
    private final List<NetworkInterceptor> interceptors = new CopyOnWriteArrayList<>();

    public static NetSetting getInstance() {
        return instance;
    }

    /**
     * OkHttp needs no context; the JVM's (or the device's) proxy settings apply to every request.
     */
    public void init(Context context) {
    }

    /**
     * Replaces the global headers as a whole, so an empty map removes the token.
     */
    public void setHeaders(Map<String, Object> headers) {
        this.headers = new HashMap<>(headers);
    }

    public Map<String, Object> getHeaders() {
        return headers;
    }

    public void addNetworkInterceptor(NetworkInterceptor interceptor) {
        interceptors.add(interceptor);
    }

    public List<NetworkInterceptor> getNetworkInterceptors() {
        return new ArrayList<>(interceptors);
    }
}
