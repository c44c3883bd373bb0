/*
 * Sends verification-code requests for a phone number and checks entered codes with the server.
 * Each successful reply goes to the matching ICodeView callback. The view passed in also serves as
 * the request context, so it must itself be an Activity.
 */
package com.ixvera.inhere.settings.presenter;

import android.app.Activity;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.inhere.SettingsRequestApi;
import com.ixvera.inhere.base.bean.BaseBean;
import com.ixvera.inhere.base.manager.AccountManger;
import com.ixvera.inhere.settings.bean.CodeResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;

public class CodePresenter implements ICodeImpl {

  private Activity mActivity;
  private ICodeView mView;

  public CodePresenter(ICodeView view) {
    mView = view;
    // The cast throws unless the view is an Activity.
    mActivity = (Activity) view;
  }


  @Override
  public void codeRequest(String phone, String event) {
    ProRequest.RequestBuilder builder = ProRequest.get(mActivity).setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_CODE));
    // For events "4" and "7" the logged-in user's id is sent as well; any other event sends only
    // mobile and event.
    if ("4".equals(event) || "7".equals(event)) {
      int user_id = StringUtils.toInt(AccountManger.getInstance().getUserInfo().getId());
      builder.addParam("user_id", user_id);
    }
    builder.addParam("mobile", phone)
      .addParam("event", event)
      .build().postAsync(true, new ICallback<CodeResponse>() {
      @Override
      public void onSuccess(CodeResponse data) {
        mView.getCodeResponse(data);
      }

      @Override
      public void onFail(int code, String msg) {
      }
    });
  }

  @Override
  public void checkCode(String code) {
    // Checks a code for the fixed event changepwd against the stored account's phone, not against
    // a phone passed in by the caller.
    ProRequest.get(mActivity).setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_CHECK))
      .addParam("captcha", code)
      .addParam("event", "changepwd")
      .addParam("mobile", AccountManger.getInstance().getPhone()).build()
      .postAsync(new ICallback<BaseResponse>() {
        @Override
        public void onSuccess(BaseResponse data) {
          if (mView != null) {
            mView.checkCodeResponse(data);
          }
        }

        @Override
        public void onFail(int code, String msg) {

        }
      });
  }

  @Override
  public void checkPhoneCode(String code, String phone, String event) {
    // Uses the same endpoint as checkCode, but the caller supplies the event and the phone, and
    // the reply is parsed as BaseBean.
    ProRequest.get(mActivity).setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_CHECK))
      .addParam("captcha", code)

      .addParam("event", event)
      .addParam("mobile", phone).build()
      .postAsync(new ICallback<BaseBean>() {
        @Override
        public void onSuccess(BaseBean data) {
          if (mView != null) {
            mView.checkPhoneCodeResponse(data);
          }
        }

        @Override
        public void onFail(int code, String msg) {

        }
      });
  }
}
