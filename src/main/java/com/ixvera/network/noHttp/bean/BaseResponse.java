package com.ixvera.network.noHttp.bean;

import java.io.Serializable;

/**
 * 服务器响应的外壳 {code, msg}；code 为 1 表示成功。子类自行加上 data。
 */
public class BaseResponse implements Serializable {
    public int code;
    public String msg;
}
