/*
 * Handles two password flows: changing the password of the logged-in account, and resetting a
 * forgotten one by phone. Both flows first check the form locally. They show a toast for the first
 * problem found and send nothing, so only a fully valid form reaches the server. submitPassword
 * takes the phone from the stored account, while submitForgetPassword uses the typed phone and
 * also reports server rejections to the callback.
 */
package com.ixvera.inhere.settings.presenter;

import android.app.Activity;

import com.ixvera.base.utils.InputCheckUtil;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.inhere.SettingsRequestApi;
import com.ixvera.inhere.base.interfaces.CommonBack;
import com.ixvera.inhere.base.manager.AccountManger;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;

/***
 * @desc 忘记密码 | 修改密码
 */
public class ModifyPasswordPresenter {
    private Activity mActivity;

    public ModifyPasswordPresenter(Activity activity) {
        mActivity = activity;
    }

    public void submitPassword(String pwd, String checkPwd, String code, final CommonBack<BaseResponse> callback) {
        if (StringUtils.isEmpty(pwd)) {
            ToastUtils.show(mActivity, "请输入新密码");
            return;
        }
        if (StringUtils.isEmpty(checkPwd)) {
            ToastUtils.show(mActivity, "请输入确认密码");
            return;
        }
        // Equality is checked before format, so for "abc123" and "abc12" the user sees the
        // mismatch message rather than the format one.
        if (!pwd.equals(checkPwd)) {
            ToastUtils.show(mActivity, "两次密码输入不一致");
            return;
        }
        // Here any length rule rests on isLetterDigit alone; the forget-password flow adds its own
        // check for fewer than 6 characters.
        if (!InputCheckUtil.isLetterDigit(pwd)) {
            ToastUtils.show(mActivity, "请输入数字和字母6~12位密码");
            return;
        }

        ProRequest.get(mActivity)
                .setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_CHANGE_PASSWORD))
                .addParam("mobile", AccountManger.getInstance().getPhone())
                .addParam("newpassword", pwd)
                .addParam("captcha", code)
                .build().postAsync(new ICallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                if (callback != null) {
                    callback.getSucc(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    public void submitForgetPassword(String phone, String code, String pwd, String checkPwd, final CommonBack<BaseResponse> callback) {
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.show(mActivity, "请输入手机号");
        } else if (StringUtils.isEmpty(code)) {
            ToastUtils.show(mActivity, "请输入验证码");
        } else if (StringUtils.isEmpty(pwd)) {
            ToastUtils.show(mActivity, "请输入密码");
        } else if (StringUtils.isEmpty(checkPwd)) {
            ToastUtils.show(mActivity, "请输入密码");
        } else if(pwd.length() < 6){
            ToastUtils.show(mActivity, "请输入数字和字母6~12位密码");
        }else if (!InputCheckUtil.isLetterDigit(pwd)) {
            ToastUtils.show(mActivity, "请输入数字和字母6~12位密码");
        }else if(!InputCheckUtil.isLetterDigit(checkPwd)){
            ToastUtils.show(mActivity, "请输入数字和字母6~12位密码");
        }else if (!pwd.equals(checkPwd)) {
            ToastUtils.show(mActivity, "两次输入的密码不一致");
        } else {
            ProRequest.get(mActivity)
                    .setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_FORGET_PWD))
                    .addParam("mobile", phone)
                    .addParam("captcha", code)
                    .addParam("newpassword", pwd)
                    .build().postAsync(new ICallback<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse data) {
                    // Code 1 is the only success; a reply with code 0, for example, goes to
                    // getError with the server's message.
                    if (data.code == 1) {
                        callback.getSucc(data);
                    } else {
                        callback.getError(data.code, data.msg);
                    }
                }

                @Override
                public void onFail(int code, String msg) {
                    callback.getError(code, msg);
                }
            });
        }
    }

}
