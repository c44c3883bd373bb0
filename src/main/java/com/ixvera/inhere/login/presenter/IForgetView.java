/*
 * Callback that receives the server response after a successful password reset request.
 */
package com.ixvera.inhere.login.presenter;

import com.ixvera.network.noHttp.bean.BaseResponse;

public interface IForgetView {
    void getForgetResponse(BaseResponse data);
}
