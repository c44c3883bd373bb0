/*
 * Extends BaseResponse with a public data field whose nested CodeData holds a single code string.
 */
package com.ixvera.inhere.mine.bean;

import com.ixvera.network.noHttp.bean.BaseResponse;

import java.io.Serializable;

public class MineCodeResponse extends BaseResponse {
    public CodeData data;

    /**
     * CodeData is an inner class rather than a static one, so each instance belongs to an
     * enclosing MineCodeResponse.
     */
    public class CodeData implements Serializable {
        public String code;
    }
}
