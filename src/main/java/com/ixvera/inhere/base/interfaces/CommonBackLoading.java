/*
 * A request callback whose outcomes also carry a refresh flag and an untyped extra object.
 */
package com.ixvera.inhere.base.interfaces;

/**
 * 通用按钮请求回调
 *
 *
 */
public interface CommonBackLoading<T> {

    void getSucc(T t, boolean isRefresh, Object isCallServer);

    void getError(int code, String msg, boolean isRefresh, Object isCallServer);
}
