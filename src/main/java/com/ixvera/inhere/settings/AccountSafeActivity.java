/*
 * Menu page that opens ModifyPwdActivity for one of three edits, passing which edit as an int
 * extra.
 */
package com.ixvera.inhere.settings;

import android.os.Bundle;
import android.view.View;

import com.ixvera.inhere.base.BaseActivity;

/**
 * 账号与安全：修改登录密码、修改绑定手机号、支付密码，各自进入 ModifyPwdActivity 的对应类型（1、3、2）。
 */
public class AccountSafeActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_account_safe;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("账号与安全");
        findViewById(R.id.tv_login_password).setOnClickListener(v -> openModifyPwd(1));
        findViewById(R.id.tv_bind_phone).setOnClickListener(v -> openModifyPwd(3));
        findViewById(R.id.tv_pay_password).setOnClickListener(v -> openModifyPwd(2));
    }

    /**
     * The receiving page only sees this integer under the key "modifyType", so any new caller must
     * use the same 1, 2 and 3 codes as the rows above.
     */
    private void openModifyPwd(int modifyType) {
        Bundle bundle = new Bundle();
        bundle.putInt("modifyType", modifyType);
        openActivity(ModifyPwdActivity.class, bundle);
    }
}
