/*
 * Callbacks for the register presenter: one for the registration or WeChat phone-binding result,
 * and one for the agreement text.
 */
package com.ixvera.inhere.login.presenter;

import com.ixvera.inhere.base.bean.AgreementBean;
import com.ixvera.inhere.base.bean.BaseBean;
import com.ixvera.inhere.login.bean.RegisterResponse;

public interface IRegisterView {
    void getRegisterResponse(BaseBean<RegisterResponse.LoginData> data);
    void getRegisterAgreement(BaseBean<AgreementBean> data);
 }
