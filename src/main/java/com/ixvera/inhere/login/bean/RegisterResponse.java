/*
 * Response model for registration; data wraps a UserInfo, with the same shape as LoginResponse but
 * under its own nested LoginData class.
 */
package com.ixvera.inhere.login.bean;

import com.ixvera.inhere.base.bean.UserInfo;
import com.ixvera.network.noHttp.bean.BaseResponse;

import java.io.Serializable;

public class RegisterResponse extends BaseResponse {
    public LoginData data;

    public class LoginData implements Serializable {
        // 用户个人信息
        public UserInfo userinfo;
    }
}
