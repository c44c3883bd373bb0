/*
 * Sends the code request for a mobile number and an event, and hands the parsed result back to the
 * view that created the presenter. Success goes to ICodeView.getCodeResponse. On failure the
 * server message is only shown as a long toast, and the view gets no callback.
 */
package com.ixvera.inhere.login.presenter;

import android.app.Activity;

import com.ixvera.inhere.LoginRequestApi;
import com.ixvera.inhere.base.bean.BaseBean;
import com.ixvera.inhere.login.bean.CodeResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.ToastUtils;

public class CodePresenter implements ICodeImpl {
    private ICodeView mView;
    private Activity mActivity;

    public CodePresenter(ICodeView view) {
        this.mView = view;
        // The view must also be an Activity, or this cast throws ClassCastException;
        // ProRequest.get needs that activity.
        mActivity = (Activity) view;
    }

    @Override
    public void codeRequest(String account,String event) {
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl(LoginRequestApi.URL_CODE))
                .addParam("mobile", account)
                .addParam("event", event)
                .build()
                .postAsync(true, new ICallback<BaseBean<CodeResponse.CodeData>>() {
                    @Override
                    public void onSuccess(BaseBean<CodeResponse.CodeData> data) {
                        mView.getCodeResponse(data);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtils.showLong(msg);
                    }
                });
    }
}
