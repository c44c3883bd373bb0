package com.ixvera.inhere.login.presenter;

/**
 * Contract for resetting a password with a verification code.
 */
public interface IForgetImpl {
    /**
     * @param account   账号
     * @param verifycode 验证码
     * @param newPsd    新密码
     */
    void forgetRequest(String account, String verifycode, String newPsd);
}
