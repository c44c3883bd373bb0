/*
 * Response model whose data field wraps the UserInfo object returned after a login request.
 */
package com.ixvera.inhere.login.bean;

import com.ixvera.inhere.base.bean.UserInfo;
import com.ixvera.network.noHttp.bean.BaseResponse;

import java.io.Serializable;

public class LoginResponse extends BaseResponse {
    public LoginData data;
    public class LoginData implements Serializable {
        // 用户信息
        public UserInfo userinfo;
    }
}
