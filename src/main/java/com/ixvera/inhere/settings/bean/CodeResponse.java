/*
 * Reply to a verification-code request; the server's code string sits in the nested data object.
 */
package com.ixvera.inhere.settings.bean;

import com.ixvera.network.noHttp.bean.BaseResponse;

import java.io.Serializable;

public class CodeResponse extends BaseResponse {

    public CodeData data;

    public class CodeData implements Serializable {
        public String code;

    }

}
