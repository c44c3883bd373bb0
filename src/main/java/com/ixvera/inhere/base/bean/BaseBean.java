/*
 * Generic wrapper for an API reply, where the caller chooses the type of data. Success depends on
 * code alone, and the setters allow a reply to be built locally.
 */
package com.ixvera.inhere.base.bean;

import com.blankj.utilcode.util.Utils;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;

/**
 * 接口返回的外层：{code, msg, data}，code 为 1 表示成功。
 */
public class BaseBean<T> {
    private int code;
    private String msg;
    private T data;

    public boolean isSucc() {
        return code == 1;
    }

    /**
     * 同 isSucc()；showToast 为 true 且失败时提示 msg。
     */
    public boolean isSucc(boolean showToast) {
        // Toasts through the application context, so any caller can use it; a msg that StringUtils
        // treats as empty shows nothing.
        if (!isSucc() && showToast && !StringUtils.isEmpty(msg)) {
            ToastUtils.show(Utils.getApp(), msg);
        }
        return isSucc();
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
