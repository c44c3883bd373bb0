package com.ixvera.inhere.settings.presenter;

import com.ixvera.inhere.base.bean.BaseBean;
import com.ixvera.inhere.settings.bean.CodeResponse;
import com.ixvera.network.noHttp.bean.BaseResponse;

/**
 * Callbacks that receive CodePresenter's successful replies; each one answers the ICodeImpl
 * request declared in the same order.
 */
public interface ICodeView {
  void getCodeResponse(CodeResponse data);

  void checkCodeResponse(BaseResponse data);

  void checkPhoneCodeResponse(BaseBean data);
}
