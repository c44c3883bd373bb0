/*
 * Callback the code presenter uses to deliver a successful code response.
 */
package com.ixvera.inhere.login.presenter;

import com.ixvera.inhere.base.bean.BaseBean;
import com.ixvera.inhere.login.bean.CodeResponse;

public interface ICodeView {
    void getCodeResponse(BaseBean<CodeResponse.CodeData> data);
}
