/*
 * Extends BaseResponse with a data field whose nested class holds one UserInfo object.
 */
package com.ixvera.inhere.mine.bean;

import com.ixvera.inhere.base.bean.UserInfo;
import com.ixvera.network.noHttp.bean.BaseResponse;

import java.io.Serializable;

public class UserResponse extends BaseResponse {

    public data data;

    /**
     * The nested class has the same lowercase name as the field, so response.data.userinfo goes
     * through the field, not the type.
     */
    public class data implements Serializable {
        public UserInfo userinfo;
    }
}
