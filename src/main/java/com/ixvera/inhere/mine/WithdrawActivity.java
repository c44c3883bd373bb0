/*
 * Runs a withdrawal form. A MyMoneyBean from the "data" extra supplies the withdrawable amount,
 * which serves as the input hint and as the input filter's maximum, and the withdrawal rules are
 * fetched for a rules dialog. Submitting checks the amount, asks for a password in a
 * PasswordDialog and verifies it through the presenter. On code 1 it requests the withdrawal with
 * the chosen payout type code, with this activity as the callback. On a successful request the
 * review screen opens with the payout label and amount, and the form closes.
 */
package com.ixvera.inhere.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.utils.MoneyInputFilter;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.inhere.base.BaseActivity;
import com.ixvera.inhere.base.dialog.PasswordDialog;
import com.ixvera.inhere.base.interfaces.CommonBack;
import com.ixvera.inhere.mine.bean.MyMoneyBean;
import com.ixvera.inhere.mine.bean.WithdrawConnetBean;
import com.ixvera.inhere.mine.dialog.WithdrawalRulesDialog;
import com.ixvera.inhere.mine.presenter.WithdrawPresenter;
import com.ixvera.network.noHttp.bean.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class WithdrawActivity extends BaseActivity implements CommonBack<BaseResponse> {
  @BindView(R2.id.img_back)
  ImageView   imgBack;
  @BindView(R2.id.right_title)
  TextView    rightTitle;
  @BindView(R2.id.edt_money)
  EditText    edtMoney;
  @BindView(R2.id.tv_all)
  TextView    tvAll;
  @BindView(R2.id.tv_fee)
  TextView    tvFeat;
  @BindView(R2.id.rg_pay)
  RadioGroup  rgPay;
  @BindView(R2.id.tv_withdraw)
  TextView    tvWithdraw;
  /**
   * mPayWay holds the checked radio button's text for the review screen, and type is the code sent
   * with the request. The defaults pair "微信" with "1", the rb_wechat code.
   */
  private String                 mPayWay   = "微信";
  private String                 type      = "1";
  private WithdrawPresenter      withdrawPresenter;
  private MyMoneyBean            myMoneyBean;
  /**
   * Starts empty and is replaced by the fetched list only when that list is non-empty.
   */
  private List<WithdrawConnetBean> withdrawConnetBeans = new ArrayList<>();
  
  @Override
  protected void getIntentData(Intent intent) {
    // Without an extras bundle or a "data" entry, myMoneyBean stays null. The input is then left
    // without a filter, and every amount is later refused.
    if (intent != null) {
      if (intent.getExtras() != null) {
        if (intent.getExtras().getSerializable("data") != null) {
          myMoneyBean = (MyMoneyBean) intent.getExtras().getSerializable("data");
        }
      }
    }
  }
  
  @Override
  protected int getContentViewLayoutID() {
    return R.layout.activity_withdraw;
  }
  
  @Override
  protected void initViewsAndEvents() {
    initTitle("提现");
    rightTitle.setText("明细");
    rightTitle.setTextColor(getResources().getColor(R.color.color_666666));
    rightTitle.setVisibility(View.VISIBLE);
    if (myMoneyBean != null) {
      edtMoney.setHint(myMoneyBean.getWithdraw_distribution_money());
      MoneyInputFilter moneyInputFilter = new MoneyInputFilter();
      moneyInputFilter.setMaxValue(StringUtils.toDouble(myMoneyBean.getWithdraw_distribution_money()));
      edtMoney.setFilters(new InputFilter[]{moneyInputFilter});
    }
    withdrawPresenter = new WithdrawPresenter(mActivity);
    // The rules arrive through a callback. Errors are ignored, so the list keeps its earlier
    // contents.
    withdrawPresenter.getWithdrawRule(new CommonBack<List<WithdrawConnetBean>>() {
      @Override
      public void getSucc(List<WithdrawConnetBean> withdrawConnetBeanList) {
        if (withdrawConnetBeanList != null && withdrawConnetBeanList.size() > 0) {
          withdrawConnetBeans.clear();
          withdrawConnetBeans = withdrawConnetBeanList;
        }
      }
      
      @Override
      public void getError(int code, String error) {
      
      }
    });
    initRgPay();
  }
  
  @Override
  protected boolean setStatusBarTrans() {
    return true;
  }
  
  @OnClick({R2.id.right_title, R2.id.tv_withdraw, R2.id.tv_all, R2.id.tv_fee})
  public void setClick(View view) {
    if (view.getId() == R.id.right_title) {
      routeActivity("/mine/withdraw_detail");
    } else  if (view.getId() == R.id.tv_withdraw) {
      // Checks run in this order: empty input, above the withdrawable amount, below the minimum.
      // Only then is the password asked for. With no myMoneyBean every amount is refused as
      // insufficient.
      String money = edtMoney.getText().toString().trim();
      if (!StringUtils.isEmpty(money)) {
        double mMoney = StringUtils.toDouble(money);
        double moneyValue = 0;
        if (myMoneyBean != null) {
          moneyValue = StringUtils.toDouble(myMoneyBean.getWithdraw_distribution_money());
        }
        if (myMoneyBean == null || mMoney > moneyValue) {
          ToastUtils.show(mActivity, "余额不足");
        } else if (mMoney < StringUtils.toDouble(myMoneyBean.getMin_withdraw_money())) {
          ToastUtils.show(mActivity, "最低提现" + myMoneyBean.getMin_withdraw_money());
        } else {
          new PasswordDialog(mActivity, new PasswordDialog.setClick() {
            @Override
            public void onClickListeners(String pw) {
              // The password is sent as typed, leading zeros included.
              withdrawPresenter.getPasswordCheck(pw, new CommonBack<BaseResponse>() {
                @Override
                public void getSucc(BaseResponse baseResponse) {
                  if (baseResponse.code == 1) {
                    // money is the trimmed text captured at the tap and is sent as a string; type
                    // is whatever the radio group last set.
                    withdrawPresenter.getWithdraw(money, type, WithdrawActivity.this);
                  } else {
                    // Any code other than 1 shows the server's message, and the dialog gives no
                    // retry.
                    toast(baseResponse.msg);
                  }
                }

                @Override
                public void getError(int code, String error) {
                  toast(error);
                }
              });
            }
          }).show();
        }
      } else {
        ToastUtils.show(mActivity, "请输入提现金额");
      }
    } else if (view.getId() == R.id.tv_all) {
      if (myMoneyBean != null) {
        // Fills in the full withdrawable amount as text, ready for submit.
        edtMoney.setText(myMoneyBean.getWithdraw_distribution_money());
      }
    } else if (view.getId() == R.id.tv_fee) {
      if (withdrawConnetBeans != null) {
        String mContent = "";
        for (int i = 0; i < withdrawConnetBeans.size(); i++) {
          // Each rule is prefixed with a newline and its index, so two rules A and B give
          // "\n1、A\n2、B" and the text begins with a line break.
          mContent = mContent + "\n" + (i + 1) + "、" + withdrawConnetBeans.get(i).getContent();
        }
        new WithdrawalRulesDialog(mActivity, "提现规则", mContent).show();
      }
    }
  }
  
  private void initRgPay() {
    rgPay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // mPayWay takes the checked button's text. An id other than the three known buttons leaves
        // type unchanged.
        RadioButton rb = radioGroup.findViewById(checkedId);
        mPayWay = rb.getText().toString();
        
        // These three codes are sent to the server: 1 for rb_wechat, 2 for rb_ali and 3 for
        // rb_bank.
        if (checkedId == R.id.rb_wechat) {
          type = "1";
        } else if (checkedId == R.id.rb_ali) {
          type = "2";
        } else if (checkedId == R.id.rb_bank) {
          type = "3";
        }
      }
    });
  }
  
  @Override
  public void getSucc(BaseResponse data) {
    // A null response leaves the form open and shows nothing.
    if (data != null) {
      if (data.code == 1) {
        Bundle bundle = new Bundle();
        bundle.putString("type", mPayWay);
        // The amount for the review screen is read again from the field rather than taken from the
        // submitted string.
        bundle.putDouble("money", StringUtils.toDouble(edtMoney.getText().toString().trim()));
        openActivity(SubmitReviewActicity.class, bundle);
      }
      // For any non-null response, the message is shown and the form finishes, whether or not the
      // code was 1.
      ToastUtils.show(mActivity, data.msg);
      finish();
    }
  }
  
  @Override
  public void getError(int code, String error) {
    // On a failed request the error is shown and the form stays open for another try.
    ToastUtils.show(mActivity, error);
  }
}
