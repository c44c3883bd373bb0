/*
 * Read-only openid, avatar URL and sex code for a WeChat user; sex stays 0 when absent.
 */
package com.ixvera.inhere.login.bean;

/**
 * 微信用户信息接口的返回（sns/userinfo）
 */
public class WxUserInfo {
    private String openid;
    private String headimgurl;
    private int sex;

    public String getOpenid() {
        return openid;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public int getSex() {
        return sex;
    }
}
