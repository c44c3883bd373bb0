/*
 * Response model whose data field holds a single code string returned by the server.
 */
package com.ixvera.inhere.login.bean;

import com.ixvera.network.noHttp.bean.BaseResponse;

import java.io.Serializable;

public class CodeResponse extends BaseResponse {
    public CodeData data;

    public class CodeData implements Serializable {
        public String code;
    }
}
