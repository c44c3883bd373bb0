/*
 * Pays one order through PayPresenter and then moves on to the success screen. createOrderBean,
 * taken from the extras, supplies the amount shown and the order_sn sent with either payment call,
 * so it must be present before initViewsAndEvents runs. payType is shared state: the option rows
 * set it, the pay button reads it to choose the call, and paySuccess passes it on. The presenter
 * answers through the four view callbacks, and both success paths end in paySuccess.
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
import com.ixvera.inhere.mine.bean.WxPayBean;
import com.ixvera.inhere.mine.presenter.PayPresenter;
import com.ixvera.network.noHttp.bean.BaseResponseBean;
import com.ixvera.release_lib.R;
import com.ixvera.release_lib.R2;
import com.ixvera.release_lib.bean.WxPaySuccEvent;

import org.greenrobot.eventbus.Subscribe;

/**
 * 确认订单：显示 "createOrder" 的金额，选微信或支付宝付款。微信拿到支付参数后交给微信，结果由
 * WXPayEntryActivity 的 WxPaySuccEvent 送回；支付宝以接口结果为准。付款成功进入 PaySuccessActivity。
 */
public class SubmitOrderActivity extends BaseActivity implements PayPresenter.IWxZfbBalancePayInfoView {

    @BindView(R2.id.tv_money)
    TextView tvMoney;
    @BindView(R2.id.iv_wx)
    ImageView ivWx;
    @BindView(R2.id.iv_zfb)
    ImageView ivZfb;

    private CreateOrderBean createOrderBean;
    /**
     * 1 微信，2 支付宝
     */
    private int payType = 1;
    /**
     * Created in initViewsAndEvents with this activity as both the context and the result view.
     */
    private PayPresenter payPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_submit_order;
    }

    @Override
    protected void getBundleData(Bundle extras) {
        super.getBundleData(extras);
        createOrderBean = (CreateOrderBean) extras.getSerializable("createOrder");
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("确认订单");
        payPresenter = new PayPresenter(this, this);
        // The value is appended to the currency sign exactly as returned, with no formatting.
        tvMoney.setText("¥" + createOrderBean.getPay_money());
    }

    @OnClick({R2.id.ll_wx, R2.id.ll_zfb, R2.id.tv_pay})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_wx || id == R.id.ll_zfb) {
            payType = id == R.id.ll_wx ? 1 : 2;
            // Both marks are set on every choice, so exactly one of them shows as selected.
            ivWx.setImageResource(payType == 1 ? R.mipmap.ic_check_selected : R.mipmap.ic_check_unselected);
            ivZfb.setImageResource(payType == 2 ? R.mipmap.ic_check_selected : R.mipmap.ic_check_unselected);
        } else if (payType == 1) {
            payPresenter.goPayWxpay(createOrderBean.getOrder_sn(), "app");
        } else {
            payPresenter.goZfbpay(createOrderBean.getOrder_sn());
        }
    }

    @Override
    public void goWxpaySuccess(WxPayBean bean) {
        // A null error only means the parameters were handed over. Payment success arrives later
        // through onWxPaySucc, not here.
        String error = payPresenter.sendWxPay(bean);
        if (error != null) {
            toast(error);
        }
    }

    @Override
    public void goWxpayError(int code, String msg) {
        toast("支付失败");
    }

    @Override
    public void goZfbpaySuccess(BaseResponseBean baseResponseBean) {
        // Code 1 counts as paid. Otherwise the server message is shown and the screen stays, so
        // the user can pay again.
        if (baseResponseBean.code == 1) {
            paySuccess();
        } else {
            toast(baseResponseBean.msg);
        }
    }

    @Override
    public void goZfbpayError(int code, String msg) {
        toast("支付失败");
    }

    @Subscribe
    public void onWxPaySucc(WxPaySuccEvent event) {
        paySuccess();
    }

    /**
     * finish follows, so going back from the success screen skips this one.
     */
    private void paySuccess() {
        Bundle bundle = new Bundle();
        bundle.putInt("payType", payType);
        bundle.putString("order_sn", createOrderBean.getOrder_sn());
        bundle.putSerializable("createOrder", createOrderBean);
        openActivity(PaySuccessActivity.class, bundle);
        finish();
    }
}
