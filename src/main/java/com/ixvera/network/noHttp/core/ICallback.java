package com.ixvera.network.noHttp.core;

/**
 * 请求回调，在主线程调用。响应体按匿名子类写明的泛型 T 用 Gson 解析：
 * 服务器的 {code, msg, data} 无论 code 为何都交给 onSuccess（由调用方判断 code）；
 * 网络失败、HTTP 错误状态和无法解析成 T 的响应体交给 onFail。
 */
public abstract class ICallback<T> {

    public abstract void onSuccess(T data);

    public abstract void onFail(int code, String msg);
}
