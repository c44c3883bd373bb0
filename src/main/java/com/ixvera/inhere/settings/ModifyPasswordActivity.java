/*
 * Changes the account password through one of two flows, chosen by the type extra. getBundleData
 * reads the phone, code and type before the views are set up. On submit, both password fields are
 * read and passed to ModifyPasswordPresenter, which reports back through getSucc. A reply with
 * code 1 closes the screen; any other reply only shows its message.
 */
package com.ixvera.inhere.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.inhere.base.BaseActivity;
import com.ixvera.inhere.base.interfaces.CommonBack;
import com.ixvera.inhere.base.manager.AccountManger;
import com.ixvera.inhere.settings.presenter.ModifyPasswordPresenter;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.blankj.utilcode.util.KeyboardUtils;

public class ModifyPasswordActivity extends BaseActivity implements CommonBack<BaseResponse> {
    @BindView(R.id.edt_modify_password)
    EditText edtModifyPassword;
    @BindView(R.id.edt_modify_new_password)
    EditText edtModifyNewPassword;

    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    private ModifyPasswordPresenter presenter;
    private boolean isEyePassword = true;

    @BindView(R.id.tv_modify_password_submit)
    TextView tvModifyPasswordSubmit;

    private String mPhone;
    private String mCode;
    /**
     * Value expected in the type extra for the flow that sends the old password.
     */
    public static final int MODIFY_PASSWORD_ACTIVITY_OLD_PWD_TYPE_KEY = 1;//设置密码，需要原密码
    /**
     * Value for the forgotten-password flow, which sends the phone and verification code instead
     * of the old password.
     */
    public static final int MODIFY_PASSWORD_ACTIVITY_PHONE_VERIFICATION_CODE_TYPE_KEY = 2;//如果忘记密码进入界面，不需要原密码，需要电话及验证码
    /**
     * Stays 0 if the extras hold no type. Because only 1 is matched at submit, 0 takes the
     * forgotten-password branch.
     */
    public int type = 0;

    @Override
    protected void getBundleData(Bundle extras) {
        super.getBundleData(extras);
        mPhone = extras.getString("phone");
        // getInt returns 0 when the key is missing.
        type = extras.getInt("type");
        mCode = extras.getString("code");
    }

    @Override
    protected void initPUserInfo() {
        AccountManger.getInstance().getUserInfo();
        super.initPUserInfo();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        presenter = new ModifyPasswordPresenter(mActivity);
        initView();
    }

    private void initView() {
        viewLine.setVisibility(View.VISIBLE);
        initTitle("修改密码");
    }

    @OnClick({R.id.edt_modify_password, R.id.edt_modify_new_password, R.id.tv_modify_password_submit,})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_modify_password_submit) {
            // Anything other than 1, including 2 and 0, falls to the else branch.
            if (type == MODIFY_PASSWORD_ACTIVITY_OLD_PWD_TYPE_KEY) {//设置密码
                // Text is trimmed, so input of only spaces reaches the presenter as an empty
                // string.
                presenter.submitPassword(edtModifyNewPassword.getText().toString().trim(), edtModifyPassword.getText().toString().trim(), mCode,
                        this);
            } else {//忘记密码
                presenter.submitForgetPassword(mPhone, mCode, edtModifyNewPassword.getText().toString().trim(), edtModifyPassword.getText().toString().trim(),
                        this);
            }
        } else if (id == R.id.edt_modify_new_password) {
            // Tapping a field explicitly raises the soft keyboard for it.
            KeyboardUtils.showSoftInput(edtModifyNewPassword);
        } else if (id == R.id.edt_modify_password) {
            KeyboardUtils.showSoftInput(edtModifyPassword);
        }
    }

    @Override
    public void getSucc(BaseResponse baseBean) {
        if (baseBean != null) {
            toast(baseBean.msg);
            // Only code 1 is treated as success; other codes leave the user on the screen after
            // the toast.
            switch (baseBean.code) {
                case 1:
                    finish();
                    break;
            }
        } else {
            toast("网络请求错误");
        }
    }

    @Override
    public void getError(int resultCode, String error) {

    }
}
