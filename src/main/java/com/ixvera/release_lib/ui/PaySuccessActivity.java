/*
 * Payment-success screen that shows the amount from the CreateOrderBean passed as "createOrder" in
 * the launch bundle. The back control finishes the screen, and the home button routes to
 * "/main/main".
 */
package com.ixvera.release_lib.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.inhere.base.BaseActivity;
import com.ixvera.inhere.base.bean.CreateOrderBean;
import com.ixvera.release_lib.R;
import com.ixvera.release_lib.R2;

public class PaySuccessActivity extends BaseActivity {

    @BindView(R2.id.tv_pay_status)
    TextView tvPayStatus;
    @BindView(R2.id.iv_pay_status)
    ImageView ivPayStatus;
    @BindView(R2.id.tv_money)
    TextView tv_money;
    @BindView(R2.id.tv_go_home)
    TextView tvGoHome;

    private int payType = 0;
    private CreateOrderBean createOrderBean;
    private String order_sn;

    @Override
    protected void getBundleData(Bundle extras) {
        payType = extras.getInt("payType");
        order_sn = extras.getString("order_sn");
        // The cast requires the "createOrder" extra to be a CreateOrderBean or absent.
        createOrderBean = (CreateOrderBean) extras.getSerializable("createOrder");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("支付成功");
        // Without the order bean, the amount text keeps whatever the layout defines.
        if (createOrderBean != null) {
            // The pay_money value is shown after a "¥" prefix.
            tv_money.setText("¥" + createOrderBean.getPay_money());
        }
    }

    @OnClick({R2.id.rl_back, R2.id.tv_go_home})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_back) {
            finish();
        }                                   //返回
        else if (id == R.id.tv_go_home) {   //返回首页
            // Routes to the main path without finishing this screen.
            routeActivity("/main/main");
        }
    }
}
