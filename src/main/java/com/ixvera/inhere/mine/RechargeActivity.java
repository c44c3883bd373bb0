/*
 * Lets the user pay for a recharge order, either by picking a preset amount from a three-column
 * grid or by typing an amount, using one of two payment methods. initViewsAndEvents wires the
 * payment radio group and fills the grid with three locally built entries. It then asks
 * RechargePresenter for the options, and getSucc swaps them in. Tapping tv_recharge asks
 * PayPresenter to create an order, and goPaySuccess starts the payment picked by the pay field.
 * The inner WxZfbBalancePay receives the outcome of that payment request. listDatas holds the
 * selection state shared by the adapter, the item-click handler and the order builder.
 */
package com.ixvera.inhere.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.inhere.base.BaseActivity;
import com.ixvera.inhere.base.interfaces.CommonBack;
import com.ixvera.inhere.mine.adapter.RechargeAdapter;
import com.ixvera.inhere.mine.bean.PayOrderBean;
import com.ixvera.inhere.mine.bean.RechargeBean;
import com.ixvera.inhere.mine.bean.WxPayBean;
import com.ixvera.inhere.mine.presenter.PayPresenter;
import com.ixvera.inhere.mine.presenter.RechargePresenter;
import com.ixvera.network.noHttp.bean.BaseResponseBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RechargeActivity extends BaseActivity implements PayPresenter.IPayInfoView, CommonBack<List<RechargeBean>> {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.edt_money)
    EditText edtMoney;
    @BindView(R.id.rb_wx_chat)
    RadioButton rbWxChat;
    @BindView(R.id.rb_ali)
    RadioButton rbAli;
    @BindView(R.id.rg_pay)
    RadioGroup rgPay;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;

    private RechargeAdapter rechargeAdapter;
    private List<RechargeBean> listDatas = new ArrayList<>();
    /**
     * 1 makes goPaySuccess take the rb_wx_chat path and 2 the rb_ali path. The value stays 1 until
     * the radio group reports a change.
     */
    private int pay = 1;
    private PayPresenter mPayPresenter;
    private RechargePresenter rechargePresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("充值");

        initRgGender();
        RechargeAdapter();

        mPayPresenter = new PayPresenter(mActivity, this, new WxZfbBalancePay());
        rechargePresenter = new RechargePresenter(mActivity);
        rechargePresenter.getRechargeMoney(this);
    }

    @OnClick(R.id.tv_recharge)
    public void setClick(View view) {
        if (view.getId() == R.id.tv_recharge) {
            // An empty amount field means a preset is used, and the order carries the selected
            // entry's product_id. Typed text takes priority over any selection and is sent as
            // order_money, exactly as the user typed it after trimming.
            if (StringUtils.isEmpty(edtMoney.getText().toString().trim())) {
                if (listDatas != null && listDatas.size() > 0) {
                    int id = 0;
                    // The loop keeps the id of the last selected entry, and id stays 0 if none is
                    // selected. With an empty list no order is made and the tap does nothing.
                    for (int i = 0; i < listDatas.size(); i++) {
                        if (listDatas.get(i).isSelect()) {
                            id = listDatas.get(i).getId();
                        }
                    }

                    Map<String, Object> map = new HashMap<>();
                    map.put("order_type", 1);
                    map.put("product_id", id);
                    map.put("is_wholesale", 0);
                    mPayPresenter.goPayOrder(map);
                }
            } else {
                Map<String, Object> map = new HashMap<>();
                map.put("order_type", 1);
                map.put("order_money", edtMoney.getText().toString().trim());
                map.put("is_wholesale", 0);
                mPayPresenter.goPayOrder(map);
            }
        }
    }

    /**
     * 支付方式选择
     */
    private void initRgGender() {
        // Only pay is updated here. goPaySuccess reads it later to choose which payment call to
        // make.
        rgPay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = null;
                radioButton = group.findViewById(checkedId);
                String radioText = radioButton.getText().toString();
                if (checkedId == R.id.rb_wx_chat) {
                    boolean ischecedbox = radioButton.isChecked();
                    pay = 1;
                } else if (checkedId == R.id.rb_ali) {
                    boolean ischecedbox = radioButton.isChecked();
                    pay = 2;
                }
            }
        });
    }


    private void RechargeAdapter() {
        // Three grid columns per row, one cell per RechargeBean.
        rlvList.setLayoutManager(new GridLayoutManager(this, 3));
        rechargeAdapter = new RechargeAdapter(this, listDatas, new OnItemClick());
        rlvList.setAdapter(rechargeAdapter);

        // The first entry starts selected. getSucc applies the same rule to index 0 of the data it
        // receives.
        listDatas.add(new RechargeBean(true, "10", 1, "10", "10", "10"));
        listDatas.add(new RechargeBean(false, "100", 1, "100", "100", "100"));
        listDatas.add(new RechargeBean(false, "200", 1, "200", "200", "200"));

        rechargeAdapter.addNewData(listDatas);
    }

    private class OnItemClick implements RechargeAdapter.OnItemClickListener {
        @Override
        public void onClick(int pos, RechargeBean item) {
            if (listDatas != null && listDatas.size() > 0) {
                for (int i = 0; i < listDatas.size(); i++) {
                    listDatas.get(i).setSelect(false);
                }

                if (item != null) {
                    listDatas.get(pos).setSelect(true);
                }
            }

            rechargeAdapter.addNewData(listDatas);
        }
    }

    @Override
    public void getSucc(List<RechargeBean> data) {
        if (data != null && data.size() > 0) {
            data.get(0).setSelect(true);
            // The list reference is replaced, so later clicks and setClick read this data, not the
            // local entries. Null or empty data leaves the local entries in place.
            listDatas = data;

            rechargeAdapter.addNewData(listDatas);
        }
    }

    @Override
    public void getError(int errorCode, String errorMsg) {

    }

    @Override
    public void goPaySuccess(PayOrderBean bean) {
        if (bean != null) {
            // Any other pay value starts no payment.
            if (pay == 1) {
                mPayPresenter.goPayWxpay(bean.getOrder_sn(), "app");
            } else if (pay == 2) {
                mPayPresenter.goZfbpay(bean.getOrder_sn());
            }
        }
    }

    @Override
    public void goPayError(int errorCode, String message) {
        toast(message);
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    private class WxZfbBalancePay implements PayPresenter.IWxZfbBalancePayInfoView {
        @Override
        public void goWxpaySuccess(WxPayBean result) {
            String error = mPayPresenter.sendWxPay(result);
            if (error != null) {
                toast(error);
            }
        }

        @Override
        public void goWxpayError(int errorCode, String msg) {
            toast(msg);
        }

        @Override
        public void goZfbpaySuccess(BaseResponseBean result) {
            toast(result.msg);
            // The message is shown in every case, but only a code of 1 closes the screen.
            if (result.code == 1) {
                finish();
            }
        }

        @Override
        public void goZfbpayError(int errorCode, String msg) {
            toast(msg);
        }
    }
}
