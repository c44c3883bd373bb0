/*
 * Shows a confirmation screen with a withdrawal method and amount taken from a Bundle under the
 * keys "type" and "money". initViewsAndEvents writes whatever mType and mMoney hold at that moment
 * into the two labels. So the bundle's values appear only if getBundleData has run first, and
 * otherwise the defaults are shown.
 */
package com.ixvera.inhere.mine;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.inhere.base.BaseActivity;

public class SubmitReviewActicity extends BaseActivity {
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    private String mType = "微信";
    private double mMoney = 0;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_submit_review;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("提现申请成功");

        tvType.setText("提现方式：" + mType);
        // mMoney is a double joined with default Java formatting, so 50 is shown as "50.0".
        tvMoney.setText("提现金额：" + mMoney + "元");
    }

    @Override
    protected void getBundleData(Bundle bundle) {
        // Bundle.getString returns null for a missing key and getDouble returns 0.0, and either
        // value would replace the defaults.
        mType = bundle.getString("type");
        mMoney = bundle.getDouble("money");
    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }
}
