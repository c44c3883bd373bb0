/*
 * Password-reset screen. The user requests a code for a phone number, then submits phone, code and
 * new password. CodePresenter and ForgetPresenter send the requests and report back through
 * getCodeResponse and getForgetResponse. initViewsAndEvents creates both presenters and reads
 * rl_back's layout params, so the views must be bound before it runs and clicks need the
 * presenters already created.
 */
package com.ixvera.inhere.login;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.utils.TimerUtil;
import com.ixvera.inhere.R;
import com.ixvera.inhere.base.BaseActivity;
import com.ixvera.inhere.base.bean.BaseBean;
import com.ixvera.inhere.login.bean.CodeResponse;
import com.ixvera.inhere.login.presenter.CodePresenter;
import com.ixvera.inhere.login.presenter.ForgetPresenter;
import com.ixvera.inhere.login.presenter.ICodeView;
import com.ixvera.inhere.login.presenter.IForgetView;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.blankj.utilcode.util.KeyboardUtils;
import com.gyf.immersionbar.ImmersionBar;

public class ForgetPasswordActivity extends BaseActivity implements IForgetView, ICodeView {
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.iv_watch)
    ImageView ivWatch;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;
    @BindView(R.id.rl_back)
    ImageView rl_back;


    private ForgetPresenter mPresenter;

    private boolean isEyePassword = true;
    private CodePresenter mCodePresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initViewsAndEvents() {
        // Moves the back button below the status bar by setting its top margin to the bar height;
        // the cast requires its parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl_back.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        rl_back.setLayoutParams(layoutParams);
        mPresenter = new ForgetPresenter(this);
        mCodePresenter = new CodePresenter(this);
    }

    @Override
    protected void getIntentData(Intent params) {

    }

    /**
     * The edit texts are listed so that tapping one explicitly opens the soft keyboard for it.
     */
    @OnClick({R.id.edt_phone, R.id.edt_code, R.id.edt_pwd, R.id.rl_back, R.id.tv_code, R.id.tv_register, R.id.iv_watch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.edt_phone:
                KeyboardUtils.showSoftInput(edtPhone);
                break;
            case R.id.edt_code:
                KeyboardUtils.showSoftInput(edtCode);
                break;
            case R.id.edt_pwd:
                KeyboardUtils.showSoftInput(edtPwd);
                break;
            case R.id.tv_code:
                // Only emptiness of the trimmed phone is checked; "resetpwd" tags the code request
                // as one for password reset.
                if (TextUtils.isEmpty(edtPhone.getText().toString().trim())) {
                    showToast("手机号不能为空");
                    return;
                }
                mCodePresenter.codeRequest(edtPhone.getText().toString().trim(), "resetpwd");
                break;
            case R.id.iv_watch:
                // The selected state is the visibility flag: selected shows the password as plain
                // text, unselected masks it.
                ivWatch.setSelected(!ivWatch.isSelected());
                if (ivWatch.isSelected()) {
                    edtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    edtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                edtPwd.setSelection(edtPwd.getText().length());//让光标永远处于文字的后面
                break;
            case R.id.tv_register:
                // The password is trimmed before its checks, so " abc123 " counts as 6 characters
                // and passes.
                String pwd = edtPwd.getText().toString().trim();
                if (TextUtils.isEmpty(edtCode.getText().toString().trim())) {
                    showToast("验证码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    showToast("密码不能为空");
                    return;
                }
                // Accepts 6 to 12 characters inclusive; otherwise the field's hint is shown, so
                // edt_pwd needs a hint set or getHint().toString() throws.
                if (pwd.length() >= 6 && pwd.length() <= 12) {
                    mPresenter.forgetRequest(edtPhone.getText().toString().trim(), edtCode.getText().toString().trim(), edtPwd.getText().toString().trim());
                } else {
                    toast(edtPwd.getHint().toString());
                }
                break;
        }
    }

    @Override
    public void getCodeResponse(BaseBean<CodeResponse.CodeData> response) {
        if (response != null) {
            if (response.isSucc(true)) {
                showToast(response.getMsg());
                // The TimerUtil on tvCode starts only after a successful response, so a failed
                // request leaves the button as it was.
                new TimerUtil(tvCode).timers();
            }
        }
    }

    @Override
    public void getForgetResponse(BaseResponse response) {
        if (response != null) {
            showToast(response.msg);
            // The server message is toasted for any response; the screen closes only on code 1.
            if (response.code == 1) {
                finish();
            }

        }
    }
}
