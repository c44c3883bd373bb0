/*
 * Hook that CallServer feeds with every response body, error statuses included.
 */
package com.ixvera.network.noHttp.core;

/**
 * 全局拦截：每个响应的原始响应体在解析前交给它（在网络线程上调用）。
 */
public interface NetworkInterceptor {

    void interceptor(String response);
}
