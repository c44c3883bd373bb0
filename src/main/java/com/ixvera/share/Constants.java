/*
 * Holds the application keys and secrets that the share setup reads as compile-time string
 * constants: one key for the Umeng SDK, plus an app id and secret for each of WeChat, QQ and SINA.
 */
package com.ixvera.share;

public class Constants {

    //应用申请的key 友盟获取
    public static final String UM_KEY = "YOUR_UM_KEY";
    //微信公众号中申请的id
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    //微信公众号开发者中申请的应用密码
    public static final String WX_APP_SECRET = "YOUR_WX_APP_SECRET";
    //qq互联中app申请的id
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    //qq互联中app key
    public static final String QQ_APP_SECRET = "YOUR_QQ_APP_SECRET";

    public static final String SINA_APP_ID = "YOUR_SINA_APP_ID";
    //微博开放平台申请的应用密钥
    public static final String SINA_APP_SECRET = "YOUR_SINA_APP_SECRET";


}
