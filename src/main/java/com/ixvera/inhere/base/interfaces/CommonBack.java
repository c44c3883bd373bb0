/*
 * A generic request callback with separate success and error-code paths.
 */
package com.ixvera.inhere.base.interfaces;

/**
 * 请求回调
 */
public interface CommonBack<T> {

    void getSucc(T bean);                       //获取数据成功

    void getError(int code, String msg);        //请求失败
}
