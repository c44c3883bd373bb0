/*
 * Registers an account in one of two ways. Plain registration posts directly by phone. When WeChat
 * data is present, three steps run instead: fetch the WeChat user profile with the supplied access
 * token and openid, bind the phone using that profile, then report the result. Both paths end in
 * IRegisterView.getRegisterResponse. The presenter also fetches agreement text by category for
 * getRegisterAgreement. A failed step shows a long toast and stops the chain, so the view hears
 * nothing.
 */
package com.ixvera.inhere.login.presenter;

import android.app.Activity;

import com.ixvera.inhere.LoginRequestApi;
import com.ixvera.inhere.base.bean.AgreementBean;
import com.ixvera.inhere.base.bean.BaseBean;
import com.ixvera.inhere.login.bean.RegisterResponse;
import com.ixvera.inhere.login.bean.WxDataBean;
import com.ixvera.inhere.login.bean.WxUserInfo;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.ToastUtils;

public class RegisterPresenter implements IRegisterImpl {

    private IRegisterView mView;
    private Activity mActivity;

    public RegisterPresenter(IRegisterView view) {
        this.mView = view;
        // Throws ClassCastException unless the view is an Activity, which ProRequest needs.
        mActivity = (Activity) view;
    }

    /**
     * 注册
     *
     * @param bean   微信返回信息
     * @param mobile 手机号码
     * @param code   验证码
     * @param psd    密码
     */
    @Override
    public void registerRequest(WxDataBean bean, String mobile, String code, String psd) {
        // A non-null bean selects the WeChat path; null means plain phone registration with
        // mobile, code and password.
        if (bean != null) {
            //微信登录 还需要先请求一下个人微信的信息再取传过来
            getWxData(bean, mobile, code, psd);
        } else {
            ProRequest.get(mActivity)
                    .setUrl(LoginRequestApi.getUrl(LoginRequestApi.URL_REGISTER))
                    .addParam("mobile", mobile)
                    .addParam("code", code)
                    .addParam("password", psd)
                    .build()
                    .postAsync(true, new ICallback<BaseBean<RegisterResponse.LoginData>>() {
                        @Override
                        public void onSuccess(BaseBean<RegisterResponse.LoginData> data) {
                            mView.getRegisterResponse(data);
                        }

                        @Override
                        public void onFail(int code, String msg) {
                            ToastUtils.showLong(msg);
                        }
                    });
        }

    }

    private void getWxData(WxDataBean wxDataBean, String mobile, String code, String psd) {
        // Calls the WeChat user-info API directly, passing the access token and openid from the
        // bean in the query string rather than as request parameters.
        ProRequest.get(mActivity)
                .setUrl("https://api.weixin.qq.com/sns/userinfo?access_token=" + wxDataBean.getAccess_token() + "&openid=" + wxDataBean.getOpenid())
                .build()
                .postAsync(true, new ICallback<WxUserInfo>() {
                    @Override
                    public void onSuccess(WxUserInfo data) {
                        // mobile, code and psd are captured from the outer call and carried
                        // unchanged into the bind request.
                        bindPhone(data, mobile, code, psd);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // If the profile fetch fails, bindPhone never runs and no registration is
                        // attempted.
                        ToastUtils.showLong(msg);
                    }
                });

    }

    private void bindPhone(WxUserInfo data, String mobile, String code, String psd) {
        // On the WeChat path, registration goes to the third-party bind endpoint and sends the
        // verification code as captcha; plain registration sends it as code.
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl(LoginRequestApi.URL_THIRD_BAND))
                .addParam("mobile", mobile)
                .addParam("captcha", code)
                .addParam("password", psd)
                .addParam("wx_openid", data.getOpenid())//微信openid
                .addParam("avatar", data.getHeadimgurl())//微信头像路径
                .addParam("sex", data.getSex())//微信性别
                .build()
                .postAsync(true, new ICallback<BaseBean<RegisterResponse.LoginData>>() {
                    @Override
                    public void onSuccess(BaseBean<RegisterResponse.LoginData> data) {
                        mView.getRegisterResponse(data);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtils.showLong(msg);
                    }
                });


    }

    @Override
    public void registerAgreementRequest(int type) {
        // Requests the agreement for the given category id; this call uses the postAsync overload
        // without the boolean argument.
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl(LoginRequestApi.URL_AGREEMENT_REGISTER))
                .addParam("category_id", type)
                .build()
                .postAsync(new ICallback<BaseBean<AgreementBean>>() {
                    @Override
                    public void onSuccess(BaseBean<AgreementBean> data) {
                        mView.getRegisterAgreement(data);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtils.showLong(msg);
                    }
                });
    }

}
