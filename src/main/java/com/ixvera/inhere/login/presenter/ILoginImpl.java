package com.ixvera.inhere.login.presenter;

/**
 * Two login routes, and both report to ILoginView.getLoginResponse.
 */
public interface ILoginImpl {
    /**
     * 登录请求 账号密码登录
     * @param account 用户输入的账号
     * @param psd     用户输入的密码
     */
    void loginRequest(String account, String psd);

    /**
     * 验证码登录
     * @param mobile  手机号
     * @param code    验证码
     */
    void codeLoginRequest(String mobile, String code);
}
