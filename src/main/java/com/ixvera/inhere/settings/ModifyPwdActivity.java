/*
 * Lets a logged-in user confirm an SMS code before changing the login password, setting or
 * changing the payment password, or changing the bound phone number. The "modifyType" extra, kept
 * in mType, picks the title, the code type passed to CodePresenter and what follows a valid code.
 * A tap on the code label calls codeRequest, and getCodeResponse then starts a countdown on that
 * label. A tap on next checks the typed code and either asks the presenter to verify it or, for
 * the payment password, hands it straight to PasswordUpActivity. The verify callbacks re-read the
 * code from etText and open the next screen.
 */
package com.ixvera.inhere.settings;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.utils.TimerUtil;
import com.ixvera.inhere.base.BaseActivity;
import com.ixvera.inhere.base.bean.BaseBean;
import com.ixvera.inhere.base.bean.UserInfo;
import com.ixvera.inhere.base.manager.AccountManger;
import com.ixvera.inhere.base.tablayout.PasswordView;
import com.ixvera.inhere.settings.bean.CodeResponse;
import com.ixvera.inhere.settings.presenter.CodePresenter;
import com.ixvera.inhere.settings.presenter.ICodeView;
import com.ixvera.network.noHttp.bean.BaseResponse;

/**
 * 功能：登陆密码修改或 支付密码
 */
public class ModifyPwdActivity extends BaseActivity implements ICodeView {

    @BindView(R2.id.et_text)
    PasswordView etText;
    @BindView(R2.id.btn_next)
    Button btnNext;
    @BindView(R2.id.tv_phone)
    TextView tvPhone;
    @BindView(R2.id.tv_change_password_code)
    TextView tvPhangePasswordCode;

    private CodePresenter codePresenter;
    private String phone = "";
    /**
     * 1 selects the login-password flow and 2 the payment-password flow; any other value,
     * including the 3 sent by SettingActivity, selects the bound-phone flow.
     */
    private int mType;
    private int isModify; //是否是设置 1：修改

    @Override
    protected void getIntentData(Intent intent) {
        Bundle bundle = intent.getExtras();
        // With no extras, mType and isModify stay 0, so the screen falls into the bound-phone
        // title and flow.
        if (null != bundle) {
            mType = bundle.getInt("modifyType");
            isModify = bundle.getInt("isModify");
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    protected void initViewsAndEvents() {
        if (mType == 1) {
            initTitle("修改密码");
        } else if (mType == 2) {
            if (isModify == 1) {
                initTitle("修改支付密码");
            } else {
                initTitle("设置支付密码");
            }
        } else {
            initTitle("修改绑定手机号");
        }
        UserInfo userInfo = AccountManger.getInstance().getUserInfo();
        // finish() does not return, so the presenter below is still created for a logged-out user.
        if (userInfo == null) {
            toast("请先登录");
            finish();
        } else {
            // Requests use the phone from AccountManger.getPhone, while the label shows
            // userInfo.getMobile.
            phone = AccountManger.getInstance().getPhone();
            tvPhone.setText("" + userInfo.getMobile());
        }
        codePresenter = new CodePresenter(this);
    }

    @OnClick({R2.id.tv_change_password_code, R2.id.btn_next})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_change_password_code) {
            //短信
            if (mType == 1) {
                codePresenter.codeRequest(phone, "changepwd");
            } else if (mType == 2) {
                //设置支付密码
                codePresenter.codeRequest(phone, "6");
            } else {
                codePresenter.codeRequest(phone, "login");
            }

        } else if (id == R.id.btn_next) {
            String code = etText.getPassword().trim();
            // An empty field means no code has been typed yet.
            if (TextUtils.isEmpty(code)) {
                toast("请先获取验证码");
                return;
            }
            // Codes shorter than four characters are rejected, so "123" shows the error toast and
            // "1234" goes on to the type checks.
            if (code != null && code.length() < 4) {
                toast("验证码不正确");
                return;
            }
            if (mType == 1) {
                codePresenter.checkCode(code);
            } else if (mType == 2) {
                // The payment flow does not verify the code here; isSet=true makes
                // PasswordUpActivity skip the old-password step, and the code travels on to its
                // update request.
                Bundle bundle = new Bundle();
                bundle.putBoolean("isSet", true);
                bundle.putString("code", code);
                openActivity(PasswordUpActivity.class, bundle);
                finish();
            } else {
                //修改手机号时候 先验证手机号的验证码
                codePresenter.checkPhoneCode(code, phone, "login");
            }
        }
    }

    @Override
    public void getCodeResponse(CodeResponse bean) {
        if (bean != null) {
            showToast(bean.msg);
            // The countdown starts only when a response object arrived.
            new TimerUtil(tvPhangePasswordCode).timers();
        }
    }

    @Override
    public void checkCodeResponse(BaseResponse response) {
        // The code is read again from the input, so the field must still hold it when this
        // callback runs.
        String code = etText.getPassword().trim();
        if (mType == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("phone", phone);
            bundle.putString("code", code);
            bundle.putInt("type", ModifyPasswordActivity.MODIFY_PASSWORD_ACTIVITY_OLD_PWD_TYPE_KEY);
            openActivity(ModifyPasswordActivity.class, bundle);
        }
        // The screen closes without inspecting the response, whichever type is active.
        finish();
    }

    @Override
    public void checkPhoneCodeResponse(BaseBean bean) {
        // On a failed or missing result nothing happens and the user stays on this screen.
        if (bean != null && bean.isSucc(true)) {
            String code = etText.getPassword().trim();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isSet", true);
            bundle.putString("code", code);
            openActivity(ModifyPhoneActivity.class, bundle);
            finish();
        }

    }

}
