/*
 * Collects a payment password through three entries in one PasswordView: the old password, the new
 * one and a confirmation. Each passwordComplete callback stores the entry, clears the field,
 * advances step and recolours the progress markers. When the confirmation matches and a code is
 * present, PayPasswordPresenter.updatePayPassword is called with this activity as the CommonBack.
 * getSucc then closes the screen, and getError returns to the new-password step. With isSet from
 * the bundle the screen starts at step 2, and the old password is never asked for.
 */
package com.ixvera.inhere.settings;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvera.inhere.base.BaseActivity;
import com.ixvera.inhere.base.interfaces.CommonBack;
import com.ixvera.inhere.base.tablayout.PasswordView;
import com.ixvera.inhere.settings.presenter.PayPasswordPresenter;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;

/**
 * 支付密码设置
 */
public class PasswordUpActivity extends BaseActivity implements CommonBack<BaseResponse> {

    @BindView(R2.id.tv_top1)
    TextView tvTop1;
    @BindView(R2.id.v_view1)
    View vView1;
    @BindView(R2.id.tv_top2)
    TextView tvTop2;
    @BindView(R2.id.v_view2)
    View vView2;
    @BindView(R2.id.tv_top3)
    TextView tvTop3;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_connet)
    TextView tvConnet;
    @BindView(R2.id.et_text)
    PasswordView etText;
    private PayPasswordPresenter mPresenter;

    /*
     1 原密码，2：新密码，3：确认新密码；
     */
    private int step = 1;
    //新密码
    private String onePassword;
    //原密码
    private String oldPassword;

    /**
     * True when opened from ModifyPwdActivity's payment flow; oldPassword then stays null because
     * step 1 never runs.
     */
    private boolean isSet = false;
    private String code = "";

    @Override
    protected void getBundleData(Bundle bundle) {
        isSet = bundle.getBoolean("isSet", false);
        // Defaults to an empty string, in which case step 3 returns before any request is sent.
        code = bundle.getString("code", "");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_password_up;
    }

    @Override
    protected void initViewsAndEvents() {
        initStatusBar(false);
        initTitle("");
        if (!isSet) {
            vView1.setBackgroundColor(Color.parseColor("#BFBFBF"));
            vView1.setBackgroundResource(R.drawable.shape_main_22radius);
        } else {

            tvTitle.setText("设置支付密码");
            tvConnet.setText("请设置新支付密码");
            step = 2;
        }
        vView2.setBackgroundColor(Color.parseColor("#BFBFBF"));
        tvTop3.setBackgroundResource(R.drawable.shape_bfbfbf_22radius);

        getIntent().getIntExtra("paymentType", 0);
        // Only passwordComplete acts; the other three callbacks are empty.
        etText.setPasswordListener(new PasswordView.PasswordListener() {
            @Override
            public void passwordChange(String pwd) {

            }

            @Override
            public void passwordComplete() {
                String pwd = etText.getPassword().trim();
                if (step == 1) {
                    oldPassword = pwd;
                    // Clearing lets the next step start from an empty field.
                    etText.clearPassword();
                    step = 2;
                    tvTitle.setText("设置支付密码");
                    tvConnet.setText("请设置新支付密码");
                    vView2.setBackgroundResource(R.color.main_color);
                    tvTop2.setBackgroundResource(R.drawable.shape_main_22radius);
                } else if (step == 2) {
                    onePassword = pwd;
                    etText.clearPassword();
                    step = 3;
                    tvTitle.setText("设置支付密码");
                    tvConnet.setText("请再次输入新支付密码");
                    vView2.setBackgroundResource(R.drawable.shape_main_22radius);
                    tvTop3.setBackgroundResource(R.drawable.shape_main_22radius);
                } else if (step == 3) {
                    //校验密码是否一致
                    if (StringUtils.equals(onePassword, pwd)) {
                        // With no code, the method returns silently: step stays 3 and the typed
                        // confirmation remains in the field.
                        if (TextUtils.isEmpty(code)) return;
                        //更新支付密码
                        // Both arguments are equal at this point. The result arrives in getSucc or
                        // getError.
                        mPresenter.updatePayPassword(oldPassword, onePassword, pwd, code, PasswordUpActivity.this);
                    } else {
                        // A mismatch goes back to step 2, not step 1, so oldPassword is kept and
                        // only the new password is asked for again.
                        step = 2;
                        etText.clearPassword();
                        toast("两次输入密码不一致,请重新输入");
                        tvTitle.setText("设置支付密码");
                        tvConnet.setText("请设置新支付密码");
                        vView2.setBackgroundColor(Color.parseColor("#BFBFBF"));
                        tvTop3.setBackgroundResource(R.drawable.shape_bfbfbf_22radius);
                    }
                }
            }

            @Override
            public void passwordClear() {

            }

            @Override
            public void keyEnterPress(String password, boolean complete) {

            }
        });
        KeyboardUtils.showSoftInput();//强制显示键盘
        etText.setFocusable(true);
        etText.setFocusableInTouchMode(true);
        etText.requestFocus();
        // The presenter is created after the listener is set, but the listener only calls it after
        // user input, so it exists by then.
        mPresenter = new PayPasswordPresenter(this);
    }


    @Override
    public void getSucc(BaseResponse bean) {
        // Success only closes the screen when the request came from step 3.
        if (step == 3) {
            if (isSet) {
                toast("密码设置成功");
            } else {
                toast("密码修改成功");
            }
            this.finish();
        }
    }

    @Override
    public void getError(int code, String msg) {
        // A failed update resets to step 2 in the same way as a mismatch, keeping oldPassword.
        if (step == 3) {
            step = 2;
            etText.clearPassword();
            tvTitle.setText("设置支付密码");
            tvConnet.setText("请设置新支付密码");
            vView2.setBackgroundColor(Color.parseColor("#D5D5D5"));
            tvTop3.setBackgroundResource(R.drawable.shape_bfbfbf_22radius);
        }

    }

    /**
     * Overridden so that every exit path, including the one from getSucc, hides the soft keyboard
     * first.
     */
    @Override
    public void finish() {
        //强制隐藏键盘
        KeyboardUtils.hideSoftInput(this);
        super.finish();

    }
}
