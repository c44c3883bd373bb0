/*
 * Posts a password reset with mobile, captcha and new password, then passes the raw BaseResponse
 * to IForgetView.getForgetResponse. On failure only a long toast with the message is shown, and
 * the view is not called.
 */
package com.ixvera.inhere.login.presenter;

import android.app.Activity;

import com.ixvera.inhere.LoginRequestApi;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.ToastUtils;

public class ForgetPresenter implements IForgetImpl {
    private IForgetView mView;
    private Activity mActivity;

    public ForgetPresenter(IForgetView view) {
        this.mView = view;
        // Requires the view to be an Activity; the cast throws otherwise.
        mActivity = (Activity) view;
    }


    @Override
    public void forgetRequest(String account, String verifycode, String newPsd) {
        // Unlike the other presenters here, this request uses the postAsync overload without the
        // leading boolean argument.
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl(LoginRequestApi.URL_FORGET_PWD))
                .addParam("mobile", account)
                .addParam("captcha", verifycode)
                .addParam("newpassword", newPsd)
                .build()
                .postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        mView.getForgetResponse(data);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtils.showLong(msg);
                    }
                });
    }
}
