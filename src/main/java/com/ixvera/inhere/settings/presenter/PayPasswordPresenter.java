/*
 * Sends a pay-password update with the old password, the new password, its confirmation and a
 * verification code, none of them checked locally, and reports the result through a CommonBack.
 */
package com.ixvera.inhere.settings.presenter;

import android.app.Activity;

import com.ixvera.inhere.SettingsRequestApi;
import com.ixvera.inhere.base.interfaces.CommonBack;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;

public class PayPasswordPresenter {
    private Activity context;

    public PayPasswordPresenter(Activity context) {
        this.context = context;
    }

    /**
     * 设置或修改支付密码：oldPwd 为 null 时（验证码设置）不发送。code 不是 1 的回复交给 getError。
     */
    public void updatePayPassword(String oldPwd, String pwd, String confirmPwd, String code, final CommonBack<BaseResponse> commonBack) {
        // The path is given as a literal rather than as a SettingsRequestApi constant; all four
        // fields are sent exactly as passed.
        ProRequest.get(context).setUrl(SettingsRequestApi.getUrl("/api/user/paypwd"))
                .addParam("oldpassword", oldPwd)
                .addParam("password", pwd)
                .addParam("confirm_password", confirmPwd)
                .addParam("captcha", code)
                .build().postAsync(new ICallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                // Only code 1 counts as success. Any other code goes to getError, as transport
                // failures do below, so commonBack must not be null.
                if (data.code == 1) {
                    commonBack.getSucc(data);
                } else {
                    commonBack.getError(data.code, data.msg);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                commonBack.getError(code, msg);
            }
        });
    }


}
