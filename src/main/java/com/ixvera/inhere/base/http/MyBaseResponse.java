/*
 * A serializable response envelope holding a code, message, time and typed payload, where success
 * means code equals 1.
 */
package com.ixvera.inhere.base.http;

import java.io.Serializable;

/**
 * 基础实体类
 *
 */
public class MyBaseResponse<T> implements Serializable {
    public int code;
    public String msg;
    public String time;
    public T    data;


    /**
     * 是否请求成功
     */
    public boolean isSucc(){
        return code == 1;
    }
}
