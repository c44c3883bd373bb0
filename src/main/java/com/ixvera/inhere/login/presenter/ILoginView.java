/*
 * Receives the user data from either password login or code login.
 */
package com.ixvera.inhere.login.presenter;

import com.ixvera.inhere.base.bean.BaseBean;
import com.ixvera.inhere.login.bean.LoginResponse;

public interface ILoginView {
    void getLoginResponse(BaseBean<LoginResponse.LoginData> data);
}
