/*
 * Runs a sign-in screen with three routes: phone plus password, phone plus a texted code, and
 * WeChat authorization. Clicks on the bound views all reach onViewClicked, which checks the input
 * and the agreement flag and then passes the request to LoginPresenter or CodePresenter. The
 * presenters answer through the ILoginView, ICodeView and IRegisterView callbacks. The WeChat
 * route takes three asynchronous steps: wxLogin() sends an auth request, the EventBus subscriber
 * SendAuth receives the code, getWxData exchanges it for an openid, and wxLogin(WxDataBean) posts
 * that openid to the server. Successful password, code and bound-WeChat logins all end in
 * getLoginResponse, which stores the user and opens the main screen.
 */
package com.ixvera.inhere.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.BaseGoto;
import com.ixvera.base.utils.InputCheckUtil;
import com.ixvera.base.utils.SPObjectUtils;
import com.ixvera.base.utils.StatusBarUtils;
import com.ixvera.base.utils.TimerUtil;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.inhere.LoginRequestApi;
import com.ixvera.inhere.base.BaseActivity;
import com.ixvera.inhere.base.WxShareUtils;
import com.ixvera.inhere.base.bean.AgreementBean;
import com.ixvera.inhere.base.bean.BaseBean;
import com.ixvera.inhere.base.bean.ConfigureBean;
import com.ixvera.inhere.base.manager.AccountManger;
import com.ixvera.inhere.base.utils.CommonConfig;
import com.ixvera.inhere.login.bean.CodeResponse;
import com.ixvera.inhere.login.bean.LoginResponse;
import com.ixvera.inhere.login.bean.RegisterResponse;
import com.ixvera.inhere.login.bean.WxDataBean;
import com.ixvera.inhere.login.presenter.CodePresenter;
import com.ixvera.inhere.login.presenter.ICodeView;
import com.ixvera.inhere.login.presenter.ILoginView;
import com.ixvera.inhere.login.presenter.IRegisterView;
import com.ixvera.inhere.login.presenter.LoginPresenter;
import com.ixvera.inhere.login.presenter.RegisterPresenter;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends BaseActivity implements ILoginView, ICodeView, IRegisterView {


    @BindView(R2.id.edt_phone)
    EditText edtPhone;
    @BindView(R2.id.edt_password)
    EditText edtPassword;
    @BindView(R2.id.tv_login)
    TextView tvLogin;
    @BindView(R2.id.tv_regist)
    TextView tvRegist;
    @BindView(R2.id.tv_forget_psd)
    TextView tvForgetPsd;
    @BindView(R2.id.iv_show_password)
    ImageView ivShowPassword;
    @BindView(R2.id.ll_password)
    LinearLayout llPassword;
    @BindView(R2.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R2.id.ll_register)
    LinearLayout llRegister;
    @BindView(R2.id.cb_treaty)
    ImageView cbTreaty;
    @BindView(R2.id.rlyt_code)
    RelativeLayout rlyt_code;
    @BindView(R2.id.tv_codeLogin)
    TextView tv_codeLogin;
    @BindView(R2.id.edt_code)
    EditText edtCode;
    @BindView(R2.id.tv_code)
    TextView tvCode;
    private LoginPresenter mPresenter;
    private RegisterPresenter registerPresenter;
    /**
     * Checked before the password, code and WeChat logins, each of which refuses with a toast
     * while it is false. Only the checkbox branch of onViewClicked flips it, and it starts
     * unticked.
     */
    private boolean isTreaty = false;//协议
    /**
     * Chooses which branch the login button takes and which input row goLogin shows. It starts in
     * password mode.
     */
    private boolean isPassWord = true;//true 密码登录 false 验证码登录

    @Override
    protected void initPUserInfo() {
        super.initPUserInfo();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtils.translucentStatusBar(this, true, false);
        // Each presenter receives this activity as its view callback. onViewClicked uses the
        // presenters without null checks, so they must exist before the first click.
        mPresenter = new LoginPresenter(this);
        registerPresenter = new RegisterPresenter(this);
        addTextWatcher(edtPassword);
        mCodePresenter = new CodePresenter(this);
        // Starts the configuration fetch at screen creation without waiting for it.
        configure();
    }

    public void configure() {
        // Posts to the site-list endpoint and caches the ConfigureBean under the key "config"
        // through SPObjectUtils. A null body or null data skips the save, so any earlier cached
        // value stays, and failures are ignored.
        ProRequest.get(this).setUrl(LoginRequestApi.getUrl(LoginRequestApi.URL_SITE_LIST))
                .build().postAsync(true, new ICallback<BaseBean<ConfigureBean>>() {
            @Override
            public void onSuccess(BaseBean<ConfigureBean> data) {
                if (data != null && data.getData() != null)
                    SPObjectUtils.getInstance().saveObject("config", data.getData());

            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }


    /**
     * Keeps the password field limited to ASCII letters and digits by stripping everything else as
     * the user types or pastes.
     */
    private void addTextWatcher(EditText evPwd) {
        evPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field rather than only the changed span, so text pasted in the
                // middle is filtered too.
                String eds = evPwd.getText().toString();
                String reg = "[^a-zA-Z0-9]"; // 只允许英文和数字
                Pattern p = Pattern.compile(reg);
                Matcher m = p.matcher(eds);
                // For example, "ab c#1" becomes "abc1". The trim has nothing left to remove
                // because spaces are already stripped.
                String result = m.replaceAll("").trim();
                // Rewriting only when something was removed ends the recursion: setText fires
                // onTextChanged again, but the second pass finds eds equal to result and does
                // nothing.
                if (!eds.equals(result)) {
                    evPwd.setText(result);
                    // setText moves the cursor to the start, so it is put back at the end.
                    evPwd.setSelection(result.length());//光标置后
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Shared finish for password, code and WeChat logins. Nothing happens unless the response is
     * non-null and isSucc(true) holds, and a success without data only shows the toast.
     */
    @Override
    public void getLoginResponse(BaseBean<LoginResponse.LoginData> data) {
        if (null != data && data.isSucc(true)) {
            showToast(data.getMsg());
            if (null != data.getData()) {
                //保存信息
                if (edtPhone != null) {
                    // The stored phone comes from the server's userinfo, not from the text typed
                    // into edtPhone.
                    AccountManger.getInstance().setPhone(data.getData().userinfo.getMobile());
                }

                AccountManger.getInstance().setUserInfo(data.getData().userinfo);
                CommonConfig.setHeaders();

                //跳转到首页
                routeActivity("/main/main");
                // Finishing removes this screen from the back stack once the main route is open.
                finish();
            }
        }
    }

    @Override
    public void getRegisterResponse(BaseBean<RegisterResponse.LoginData> data) {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is used for both RegisterActivity launches. Result 100 from there means
        // the flow finished elsewhere, so this screen closes too, and any other result leaves it
        // open.
        if (requestCode == 100
                && resultCode == 100)
            finish();
    }

    @OnClick({R2.id.iv_wxLogin, R2.id.cb_treatyTxt, R2.id.tv_code, R2.id.edt_password, R2.id.edt_code
            , R2.id.edt_phone, R2.id.tv_codeLogin, R2.id.tv_login, R2.id.tv_regist
            , R2.id.tv_forget_psd, R2.id.iv_show_password, R2.id.cb_treaty
            , R2.id.tv_registration_protocol, R2.id.tv_rivacy_protocol})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_show_password) {
            ivShowPassword.setSelected(!ivShowPassword.isSelected());
            if (ivShowPassword.isSelected()) {
                edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Changing the transformation method resets the cursor, so it is put back at the end
            // of the text.
            edtPassword.setSelection(edtPassword.getText().length());
        } else if (id == R.id.tv_login) {
            // The phone number must be exactly 11 characters after trimming. Its contents are not
            // checked to be digits here.
            if (edtPhone.getText().toString().trim().length() != 11) {
                toast("请输入正确的手机号");
                return;
            }
            if (isPassWord) {//密码登录
                if (isTreaty) {//是否同意协议
                    // Lengths from 6 to 12 inclusive pass. For example, a 5-character password is
                    // rejected with the field's own hint as the message.
                    if (edtPassword.getText().toString().length() < 6 || edtPassword.getText().toString().length() > 12) {
                        toast(edtPassword.getHint().toString());
                        return;
                    }
                    // A second check through InputCheckUtil, after the length test, rejects
                    // passwords that fail its letter-and-digit rule.
                    if (!InputCheckUtil.isLetterDigit(edtPassword.getText().toString())) {
                        ToastUtils.show(mActivity, "请输入数字和字母6~12位密码");
                        return;
                    }
                    mPresenter.loginRequest(edtPhone.getText().toString().trim(), edtPassword.getText().toString().trim());
                } else {
                    ToastUtils.show(mActivity, "请阅读并同意《注册协议》");
                }
            } else {//验证码登录
                if (isTreaty) {//是否同意协议
                    // The code must be exactly 4 characters after trimming before codeLoginRequest
                    // is sent.
                    if (edtCode.getText().toString().trim().length() != 4) {
                        toast("请输入正确的验证码");
                        return;
                    }
                    mPresenter.codeLoginRequest(edtPhone.getText().toString().trim(), edtCode.getText().toString().trim());
                } else {
                    ToastUtils.show(mActivity, "请阅读并同意《注册协议》");
                }
            }
        } else if (id == R.id.tv_codeLogin) {
            goLogin();
        } else if (id == R.id.tv_regist) {
            // Uses request code 100, which onActivityResult matches to close this screen when
            // registration reports back.
            startActivityForResult(new Intent(this, RegisterActivity.class), 100);
        } else if (id == R.id.tv_forget_psd) {
            routeActivity("/login/forget");
        } else if (id == R.id.cb_treaty || id == R.id.cb_treatyTxt) {
            // The checkbox image and the click-through text toggle the same flag. If cbTreaty is
            // null, nothing changes, and any exception is swallowed.
            try {
                if (cbTreaty != null) {
                    // The icon is set from the old value before the flag flips, so the checked
                    // icon appears exactly when isTreaty becomes true.
                    if (!isTreaty) {
                        cbTreaty.setImageResource(R.mipmap.icon_address_checkbox_checked);
                    } else {
                        cbTreaty.setImageResource(R.mipmap.icon_address_checkbox_normal);
                    }
                    isTreaty = !isTreaty;
                }
            } catch (Exception e) {

            }
        } else if (id == R.id.tv_registration_protocol) {
            // 16 and 17 are agreement category ids. getRegisterAgreement picks the page title by
            // checking for 16.
            registerPresenter.registerAgreementRequest(16);
        } else if (id == R.id.tv_rivacy_protocol) {
            registerPresenter.registerAgreementRequest(17);
        } else if (id == R.id.edt_phone) {
            KeyboardUtils.showSoftInput(edtPhone);
        } else if (id == R.id.edt_code) {
            KeyboardUtils.showSoftInput(edtCode);
        } else if (id == R.id.edt_password) {
            KeyboardUtils.showSoftInput(edtPassword);
        } else if (id == R.id.tv_code) {
            // The button's label works as its state: a code is requested only while it reads the
            // idle text, and taps while it shows any other label are ignored.
            if (tvCode.getText().toString().equals("获取验证码")) {
                // Unlike the login check, this length test does not trim, so a number with stray
                // spaces fails here.
                if (edtPhone.getText().toString().length() != 11) {
                    toast("请输入正确的手机号");
                    return;
                }
                mPhone = edtPhone.getText().toString();
                mCodePresenter.codeRequest(mPhone,"login");
            }
        } else if (id == R.id.iv_wxLogin) {
            if (isTreaty) {//是否同意协议
                if (WxShareUtils.isWxAppInstalledAndSupported(this)) {
                    wxLogin();
                } else {
                    toast("请先安装微信");
                }
            } else {
                ToastUtils.show(mActivity, "请阅读并同意《注册协议》");
            }
        }
    }


    /**
     * EventBus delivers the WeChat authorization response here, which continues the flow that
     * wxLogin() started.
     */
    @Subscribe
    public void SendAuth(SendAuth.Resp resp) {
        getWxData(resp.code);
    }

    private void getWxData(String code) {
        // Exchanges the authorization code for the WeChat user's openid through the OAuth
        // access-token endpoint. A failure is silently dropped, so the login simply does not
        // proceed.
        ProRequest.get(mActivity).setUrl("https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + "YOUR_WX_APP_ID"
                + "&secret=" + "YOUR_WX_APP_SECRET"
                + "&code=" + code
                + "&grant_type=authorization_code")
                .build().postAsync(true, new ICallback<WxDataBean>() {

                    @Override
                    public void onSuccess(WxDataBean wxDataBean) {
                        wxLogin(wxDataBean);
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }


    /**
     * Sends the openid to the app server as open_key with type "weixin", and the server's answer
     * decides between binding and login.
     */
    private void wxLogin(WxDataBean wxDataBean) {
        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl(LoginRequestApi.URL_THIRD_LOGIN))
                .addParam("type", "weixin")
                .addParam("open_key", wxDataBean.getOpenid())
                .build().postAsync(true, new ICallback<BaseBean<LoginResponse.LoginData>>() {
            @Override
            public void onSuccess(BaseBean<LoginResponse.LoginData> loginResponseBaseBean) {
                // Code -1 means no account is linked to this WeChat user yet. The WxDataBean is
                // passed to RegisterActivity under request 100, so a completed binding also closes
                // this screen.
                if (loginResponseBaseBean.getCode() == -1) {// 跳转绑定页面
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("WxDataBean", wxDataBean);
                    startActivityForResult(new Intent(mActivity, RegisterActivity.class).putExtras(bundle), 100);
                    toast(loginResponseBaseBean.getMsg());
                } else if (loginResponseBaseBean.isSucc(true)) {//返回能用的data结果
                    // A linked account goes through the same success handling as the password and
                    // code logins.
                    getLoginResponse(loginResponseBaseBean);
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });

    }

    /**
     * Registers the app with the WeChat SDK and sends the authorization request. The result comes
     * back asynchronously through the SendAuth subscriber, not from this call.
     */
    private void wxLogin() {
        IWXAPI api;//IWXAPI 是第三方app和微信通信的openapi接口
        api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WX_APP_ID");
        // 将该app注册到微信
        api.registerApp("YOUR_WX_APP_ID");
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo"; //用于指定应用想要获取用户的哪些信息
        req.state = "wechat_sdk_demo_test"; //用于保持请求和回调的状态，授权请求或原样带回
        api.sendReq(req);
    }


    /**
     * Switches between password and code modes. The toggle's label always names the other mode,
     * the one a tap would switch to.
     */
    private void goLogin() {
        isPassWord = !isPassWord;
        if (isPassWord) {
            tv_codeLogin.setText("验证码登录");
            rlyt_code.setVisibility(View.GONE);
            llPassword.setVisibility(View.VISIBLE);

        } else {
            tv_codeLogin.setText("密码登录");
            rlyt_code.setVisibility(View.VISIBLE);
            llPassword.setVisibility(View.GONE);
        }
    }


    @Override
    public void getCodeResponse(BaseBean<CodeResponse.CodeData> data) {
        if (data != null && data.isSucc(true)) {
            toast(data.getMsg());
            // The countdown starts on tvCode only after the server confirms the code was sent.
            new TimerUtil(tvCode).timers();
        }
    }

    private CodePresenter mCodePresenter;
    private String mPhone;

    @Override
    public void getRegisterAgreement(BaseBean<AgreementBean> data) {
        if (data != null && data.isSucc(true) && null != data.getData()) {
            // Category 16 gets the registration-agreement title, and any other id gets the privacy
            // title.
            BaseGoto.toWebView(mActivity, data.getData().getCategory_id() == 16 ? "用户注册协议" : "隐私协议",
                    data.getData().getContent(), R.color.white, R.mipmap.ic_back_black, true);
        }
    }

    @Override
    public void onBackPressed() {
        // If MainActivity already exists, back behaves normally. Otherwise the main route is
        // opened instead.
        if(ActivityUtils.isActivityExists("com.ixvera.inhere", "MainActivity")){
            super.onBackPressed();
        }else {
            routeActivity("/main/main");
        }
    }
}
