package com.ixvera.inhere.login.presenter;

import com.ixvera.inhere.login.bean.WxDataBean;

/**
 * In RegisterPresenter, a non-null bean switches registration to the WeChat bind flow.
 */
public interface IRegisterImpl {
    /**
     * @param bean   微信获取到的信息
     * @param phone  手机号
     * @param verCode 手机验证码
     * @param psd 密码
     */
    void registerRequest(WxDataBean bean, String phone, String verCode, String psd);

    /**
     * @param type 协议分类 id
     */
    void registerAgreementRequest(int type);
}
