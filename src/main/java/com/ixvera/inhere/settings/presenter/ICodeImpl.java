package com.ixvera.inhere.settings.presenter;

/**
 * Requests a view can make: send a verification code or check one.
 */
public interface ICodeImpl {
  void codeRequest(String phone, String event);

  void checkCode(String code);

  void checkPhoneCode(String code, String phone, String event);
}
