/*
 * Lets the user replace the account's phone number in two steps. Tapping the code button calls
 * getCodeRequest, which posts the typed number to the code endpoint and starts a countdown on that
 * button. Tapping confirm validates the code and the number, then calls modifySubmit to post both.
 * On code 1, modifySubmit stores the new number in AccountManger and closes the screen. Requests
 * go through ProRequest, and replies come back through ICallback instances created in this
 * activity.
 */
package com.ixvera.inhere.settings;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.TimerUtil;
import com.ixvera.inhere.SettingsRequestApi;
import com.ixvera.inhere.base.BaseActivity;
import com.ixvera.inhere.base.bean.BaseBean;
import com.ixvera.inhere.base.bean.UserInfo;
import com.ixvera.inhere.base.manager.AccountManger;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.KeyboardUtils;

public class ModifyPhoneActivity extends BaseActivity {
    @BindView(R.id.edt_modify_code)
    EditText edtModifyCode;
    @BindView(R.id.tv_modify_code)
    TextView tvModifyCode;
    @BindView(R.id.edt_modify_new_phone)
    EditText edtModifyNewPhone;
    @BindView(R.id.tv_modify_confirm)
    TextView tvModifyConfirm;
    /**
     * Filled from the saved user info only when one exists; otherwise both stay null.
     */
    private String mobile, userId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_modify_phone;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("修改手机号");
        UserInfo userInfoBean = AccountManger.getInstance().getUserInfo();
        if (userInfoBean != null) {
            mobile = AccountManger.getInstance().getPhone();
            userId = userInfoBean.getId();
        }
    }

    @Override
    protected void getIntentData(Intent arguments) {
    }


    @OnClick({R.id.edt_modify_new_phone, R.id.edt_modify_code, R.id.tv_modify_code, R.id.tv_modify_confirm})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_modify_code) {
            getCodeRequest();
        } else if (id == R.id.edt_modify_new_phone) {
            KeyboardUtils.showSoftInput(edtModifyNewPhone);
        } else if (id == R.id.edt_modify_code) {
            KeyboardUtils.showSoftInput(edtModifyCode);
        } else if (id == R.id.tv_modify_confirm) {
            // Checks run in order: code present, code at least 4 chars, phone present, phone at
            // least 11 chars, phone passing isMobileNO. The first failure shows a toast and stops.
            String code = edtModifyCode.getText().toString().trim();
            if (StringUtils.isEmpty(code)) {
                showToast("请输入验证码");
                return;
            } else {
                // For example, "123" is rejected and "1234" passes.
                if (code.length() < 4) {
                    showToast("验证码长度不够");
                    return;
                }
            }
            String newPhone = edtModifyNewPhone.getText().toString().trim();
            if (StringUtils.isEmpty(newPhone)) {
                showToast("请输入手机号码");
                return;
            } else {
                if (newPhone.length() < 11) {
                    showToast("请输入正确的手机号码");
                    return;
                }
                if (!StringUtils.isMobileNO(newPhone)) {
                    showToast("请输入正确的手机号码");
                    return;
                }
                modifySubmit(code,newPhone);
            }
        }
    }


    public void getCodeRequest() {
        // Only the length is checked before asking for a code; the isMobileNO format check runs on
        // confirm.
        if (edtModifyNewPhone.getText().toString().trim().length() < 11) {
            showToast("请输入正确的手机号码");
            return;
        }
        // Posts the trimmed number with the fixed event value changemobile. The code button gets
        // its countdown only after a successful reply.
        ProRequest.get(this).setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_CODE))
                .addParam("mobile",edtModifyNewPhone.getText().toString().trim())
                .addParam("event","changemobile")
                .build().postAsync(new ICallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                if (data != null && data.isSucc(true)) {
                        showToast("发送成功");
                        // TimerUtil drives the countdown on the code button once the code is sent.
                        new TimerUtil(tvModifyCode).timers();


                }
            }

            @Override
            public void onFail(int errorCode, String error) {
                showToast(error);
            }
        });
    }

    public void modifySubmit(String code, String newPhone){
        ProRequest.get(this).setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_MODIFY_PHONE))
                .addParam("captcha",code)
                .addParam("mobile",newPhone)
                .build().postAsync(new ICallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseBean) {
                // Only code 1 counts as success; any other reply shows the server message and
                // keeps the screen open.
                if (baseBean.code == 1){
                    showToast("手机号修改成功");
                    // 修改手机号，用户信息中保存打码后的号码
                    UserInfo user = AccountManger.getInstance().getUserInfo();
                    // The first 3 and last 4 of the 11 digits are kept, e.g. 12345678901 becomes
                    // 123****8901.
                    user.setMobile(newPhone.replaceAll("(\\d{3})\\d{4}(\\d{4})","$1****$2"));
                    // The full, unmasked number goes to AccountManger.setPhone, separate from the
                    // masked copy in the user info.
                    AccountManger.getInstance().setPhone(newPhone);
                    finish();
                }else {
                    showToast(baseBean.msg);
                }
            }

            @Override
            public void onFail(int errorCode, String error) {
                showToast(error);
            }
        });
    }
}
