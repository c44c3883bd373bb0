/*
 * Offers two login paths, account with password and mobile with captcha. Each path posts to its
 * own endpoint and routes the result into the same ILoginView.getLoginResponse, so the view cannot
 * tell which path answered. If either path fails, the server message is shown as a long toast and
 * the view is not notified.
 */
package com.ixvera.inhere.login.presenter;

import android.app.Activity;

import com.ixvera.inhere.LoginRequestApi;
import com.ixvera.inhere.base.bean.BaseBean;
import com.ixvera.inhere.login.bean.LoginResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.ToastUtils;

public class LoginPresenter implements ILoginImpl {
    private ILoginView mView;
    private Activity mActivity;

    public LoginPresenter(ILoginView view) {
        this.mView = view;
        // The view must be an Activity; otherwise this cast throws before any request is made.
        mActivity = (Activity) view;
    }

    @Override
    public void loginRequest(String account, String psd) {

        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl(LoginRequestApi.URL_LOGIN))
                .addParam("account", account)
                .addParam("password", psd)
                .build()
                .postAsync(true, new ICallback<BaseBean<LoginResponse.LoginData>>() {
                    @Override
                    public void onSuccess(BaseBean<LoginResponse.LoginData> data) {
                        mView.getLoginResponse(data);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtils.showLong(msg);
                    }
                });
    }

    @Override
    public void codeLoginRequest(String mobile, String code) {
        // The phone number is sent as mobile and the code as captcha, while password login sends
        // account and password.
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl(LoginRequestApi.URL_LOGIN_CODE))
                .addParam("mobile", mobile)
                .addParam("captcha", code)
                .build()
                .postAsync(true, new ICallback<BaseBean<LoginResponse.LoginData>>() {
                    @Override
                    public void onSuccess(BaseBean<LoginResponse.LoginData> data) {
                        mView.getLoginResponse(data);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtils.showLong(msg);
                    }
                });
    }
}
