/*
 * Holds one agreement page as returned by the server, with getters only for its two fields.
 */
package com.ixvera.inhere.base.bean;

/**
 * 协议页：category_id（16 用户注册协议，17 隐私协议）和 HTML 内容。
 */
public class AgreementBean {
    private int category_id;
    private String content;

    public int getCategory_id() {
        return category_id;
    }

    public String getContent() {
        return content;
    }
}
