package com.ixvera.inhere.settings.presenter;

/**
 * Operations for sending and checking SMS verification codes.
 */
public interface ICodeImpl {
  /**
   * In CodePresenter the second argument is sent as the event parameter.
   */
  void codeRequest(String phone, String otp);

  void checkCode(int code);

  void checkPhoneCode(int code, String phone, String otp);
}
