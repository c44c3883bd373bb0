/*
 * Drives registration by phone number, plus a second mode, entered with a WxDataBean extra, that
 * binds a phone to a third-party account. Every tap goes through onViewClicked, which checks the
 * form and hands requests to two presenters. The results come back through the
 * getRegisterResponse, getRegisterAgreement and getCodeResponse callbacks. The mode is chosen from
 * wxDataBean, which decides the code request type, the rows shown and whether the agreement must
 * be accepted. The phone kept in mPhone by a code request or a submit is the one saved to
 * AccountManger after a successful registration.
 */
package com.ixvera.inhere.login;

import android.os.Bundle;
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
import com.ixvera.base.utils.StatusBarUtils;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.TimerUtil;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.inhere.base.BaseActivity;
import com.ixvera.inhere.base.bean.AgreementBean;
import com.ixvera.inhere.base.bean.BaseBean;
import com.ixvera.inhere.base.manager.AccountManger;
import com.ixvera.inhere.base.utils.CommonConfig;
import com.ixvera.inhere.login.bean.CodeResponse;
import com.ixvera.inhere.login.bean.RegisterResponse;
import com.ixvera.inhere.login.bean.WxDataBean;
import com.ixvera.inhere.login.presenter.CodePresenter;
import com.ixvera.inhere.login.presenter.ICodeView;
import com.ixvera.inhere.login.presenter.IRegisterView;
import com.ixvera.inhere.login.presenter.RegisterPresenter;
import com.blankj.utilcode.util.KeyboardUtils;

/**
 * 手机号注册界面
 */
public class RegisterActivity extends BaseActivity implements IRegisterView, ICodeView {


    @BindView(R2.id.edt_phone)
    EditText edtPhone;
    @BindView(R2.id.tv_code)
    TextView tvCode;
    @BindView(R2.id.edt_code)
    EditText edtCode;
    @BindView(R2.id.rlyt_code)
    RelativeLayout rlytCode;
    @BindView(R2.id.iv_watch)
    ImageView ivWatch;
    @BindView(R2.id.edt_pwd)
    EditText edtPwd;
    @BindView(R2.id.rlyt_pwd)
    RelativeLayout rlytPwd;
    @BindView(R2.id.tv_register)
    TextView tvRegister;
    @BindView(R2.id.tv_login)
    TextView tvLogin;
    @BindView(R2.id.cb_treaty)
    ImageView cbTreaty;
    @BindView(R2.id.tv_registration_protocol)
    TextView tvRegistrationProtocol;
    @BindView(R2.id.tv_rivacy_protocol)
    TextView tvRivacyProtocol;
    @BindView(R2.id.llyt_agree)
    LinearLayout llytAgree;
    @BindView(R2.id.ll_login)
    LinearLayout llLogin;

    private RegisterPresenter mPresenter;
    private CodePresenter mCodePresenter;
    /**
     * Agreement checkbox state, flipped on each tap of the box or its label; it is only required
     * when registering without third-party data.
     */
    private boolean isTreaty = false;
    //验证手机号
    private String mPhone;
    /**
     * When not null, it switches the screen into binding mode: the code request type changes, the
     * login and agreement rows are hidden, and the agreement check on submit is skipped.
     */
    private WxDataBean wxDataBean = null;


    @Override
    protected void getBundleData(Bundle extras) {
        // Stays null when the extras carry no "WxDataBean" entry, which leaves the screen in plain
        // registration mode.
        wxDataBean = extras.getParcelable("WxDataBean");

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_register;
    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtils.translucentStatusBar(this, true, false);
        mPresenter = new RegisterPresenter(this);
        mCodePresenter = new CodePresenter(this);
        // In binding mode the agreement row is hidden, which is why the submit path does not
        // require isTreaty then.
        if (wxDataBean != null) {
            llLogin.setVisibility(View.INVISIBLE);
            llytAgree.setVisibility(View.INVISIBLE);
            tvRegister.setText("确定");
        }


    }

    @OnClick({R2.id.cb_treatyTxt, R2.id.cb_treaty, R2.id.edt_pwd, R2.id.edt_code, R2.id.edt_phone, R2.id.tv_code, R2.id.tv_register, R2.id.tv_login, R2.id.tv_registration_protocol, R2.id.tv_rivacy_protocol, R2.id.iv_watch, R2.id.rl_back})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.rl_back) {
            finish();
        } else if (viewId == R.id.cb_treatyTxt || viewId == R.id.cb_treaty) {
            // The icon is chosen from the state before the flip: when unchecked (false), the
            // checked icon is shown and isTreaty then becomes true.
            if (!isTreaty) {
                cbTreaty.setImageResource(R.mipmap.icon_address_checkbox_checked);
            } else {
                cbTreaty.setImageResource(R.mipmap.icon_address_checkbox_normal);
            }
            isTreaty = !isTreaty;
        } else if (viewId == R.id.tv_code) {
            // A request is sent only while the label reads exactly this text; with any other label
            // text the tap does nothing.
            if (tvCode.getText().toString().equals("获取验证码")) {
                // Only the length is checked, so any 11 characters pass; the number is kept in
                // mPhone for saving after registration.
                if (edtPhone.getText().toString().length() != 11) {
                    toast("请输入正确的手机号");
                    return;
                }
                mPhone = edtPhone.getText().toString();
                // The request type follows the mode: "register" without third-party data and
                // "third_band" with it.
                mCodePresenter.codeRequest(mPhone, wxDataBean == null ? "register" : "third_band");
            }
        } else if (viewId == R.id.tv_register) {
            // Checks run in this order and stop at the first failure with a toast: an 11-character
            // phone, a 4-character code, a 6 to 12 character password, the letter-and-digit check,
            // then the agreement in plain mode. For example, a 5-character password shows the
            // field's hint text as the message.
            if (edtPhone.getText().toString().length() != 11) {
                toast("请输入正确的手机号");
                return;
            } else
                mPhone = edtPhone.getText().toString();
            if (edtCode.getText().toString().length() != 4) {
                toast("请输入正确的验证码");
                return;
            }
            if (edtPwd.getText().toString().length() < 6 || edtPwd.getText().toString().length() > 12) {
                toast(edtPwd.getHint().toString());
                return;
            }
            if (!InputCheckUtil.isLetterDigit(edtPwd.getText().toString())) {
                ToastUtils.show(mActivity, "请输入数字和字母6~12位密码");
                return;
            }
            if (wxDataBean == null && !isTreaty) {
                toast("请阅读并同意《用户注册协议》与《隐私政策》");
                return;
            }
            // wxDataBean goes to the presenter as it is, which is null in plain mode.
            mPresenter.registerRequest(wxDataBean, mPhone, edtCode.getText().toString(), edtPwd.getText().toString());
        } else if (viewId == R.id.tv_login) {
            openActivity(LoginActivity.class);
        } else if (viewId == R.id.tv_registration_protocol) {
            // Category 16 is the registration agreement and 17 the privacy policy;
            // getRegisterAgreement picks the page title from the same number.
            mPresenter.registerAgreementRequest(16);
        } else if (viewId == R.id.tv_rivacy_protocol) {
            mPresenter.registerAgreementRequest(17);
        } else if (viewId == R.id.iv_watch) {
            // The tag starts null, so the first tap takes the else branch, reveals the password
            // and sets the tag to false. The next tap sees false, masks the password and sets the
            // tag to true, and later taps alternate from there.
            if (edtPwd.getTag() != null && !(boolean) edtPwd.getTag()) {
                edtPwd.setTag(true);
                ivWatch.setImageResource(R.mipmap.ic_login_see);
                //隐藏密码
                edtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                edtPwd.setTag(false);
                ivWatch.setImageResource(R.mipmap.ic_show_password);
                //显示密码
                edtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

            }
        } else if (viewId == R.id.edt_phone) {
            KeyboardUtils.showSoftInput(edtPhone);
        } else if (viewId == R.id.edt_code) {
            KeyboardUtils.showSoftInput(edtCode);

        } else if (viewId == R.id.edt_pwd) {
            KeyboardUtils.showSoftInput(edtPwd);
        }
    }

    @Override
    public void getRegisterResponse(BaseBean<RegisterResponse.LoginData> bean) {
        // Nothing happens on a null or failed response, so the user stays on the form.
        if (null != bean && bean.isSucc(true)) {
            showToast(bean.getMsg());
            if (null != bean.getData()) {
                if (!StringUtils.isEmpty(mPhone)) {
                    // The phone and then the user info are saved before CommonConfig.setHeaders
                    // runs; keep this order.
                    AccountManger.getInstance().setPhone(mPhone);
                }
                AccountManger.getInstance().setUserInfo(bean.getData().userinfo);

                CommonConfig.setHeaders();
                // Result code 100 is set before finish so that the starting activity receives it.
                setResult(100);
                //跳转主页面
                routeActivity("/main/main");
                finish();
            }
        }
    }

    @Override
    public void getRegisterAgreement(BaseBean<AgreementBean> bean) {
        if (null != bean && bean.isSucc(true)) {
            // Any category other than 16 gets the privacy title.
            if (bean.getData() != null)
                BaseGoto.toWebView(mActivity, bean.getData().getCategory_id() == 16 ? "用户注册协议" : "隐私协议", bean.getData().getContent(), R.color.white, R.mipmap.ic_back_black, true);
        }
    }

    @Override
    public void getCodeResponse(BaseBean<CodeResponse.CodeData> bean) {
        if (bean != null && bean.isSucc(true)) {
            showToast(bean.getMsg());
            // The countdown on tvCode starts only after the code request succeeds.
            new TimerUtil(tvCode).timers();
        }
    }
}
