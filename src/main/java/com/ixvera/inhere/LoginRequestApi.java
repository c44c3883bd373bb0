/*
 * Holds the relative paths of the login, registration, agreement and site-configuration endpoints;
 * callers turn them into full addresses with getUrl, as MainActivity does for URL_SITE_LIST.
 */
package com.ixvera.inhere;

import com.ixvera.inhere.base.app.BaseRequestApi;

public class LoginRequestApi extends BaseRequestApi {

    // 发送验证码
    public static final String URL_CODE = "/api/sms/send";
    //登录
    public static final String URL_LOGIN = "/api/user/login";
    // 第三方登录
    public static final String URL_THIRD_LOGIN = "/api/user/third_login";
    // 第三方绑定
    public static final String URL_THIRD_BAND = "/api/user/third_band";
    //注册
    public static final String URL_REGISTER = "/api/user/register";
    //忘记密码
    public static final String URL_FORGET_PWD = "/api/user/resetpwd";
    //协议内容
    public static final String URL_AGREEMENT_REGISTER = "/api/common/page_detail";
    //验证码登录
    public static final String URL_LOGIN_CODE = "/api/user/mobilelogin";
    //站点信息
    public static final String URL_SITE_LIST = "/api/common/site_list";
}
