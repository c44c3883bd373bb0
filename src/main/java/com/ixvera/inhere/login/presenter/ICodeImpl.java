package com.ixvera.inhere.login.presenter;

/**
 * Contract for requesting a verification code for an account and event.
 */
public interface ICodeImpl {
    /**
     * @param account 输入的账号
     * @param event   事件
     */
    void codeRequest(String account,String event);
}
