/*
 * Screen where the user enters a holder name, two bank-name fields and a card number, prefilled
 * from the account already bound under type code 3, then submits them through BindingAccPresenter.
 * initViewsAndEvents creates the presenter and requests the existing binding. onClick validates
 * the four fields and calls bindAcc with this activity as the callback, so getSucc or getError
 * below receive the result. mPresenter must exist before the confirm button can submit.
 */
package com.ixvera.inhere.mine.binding;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.inhere.base.BaseActivity;
import com.ixvera.inhere.base.interfaces.CommonBack;
import com.ixvera.inhere.mine.R;
import com.ixvera.inhere.mine.R2;
import com.ixvera.inhere.mine.bean.BindingAccBean;
import com.ixvera.inhere.mine.presenter.BindingAccPresenter;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.picture.selectgvimage.UpdatePhotoInfo;

/**
 * 银行卡支付
 */
public class BindingBankPayActivity extends BaseActivity implements CommonBack<BaseResponse> {


    @BindView(R2.id.et_name)
    EditText etName;
    @BindView(R2.id.et_bank_name)
    EditText etBankName;
    @BindView(R2.id.et_bank_card)
    EditText etBankCard;
    @BindView(R2.id.et_opening_bank)
    EditText etOpeningBank;
    @BindView(R2.id.tv_confirm)
    TextView tvConfirm;


    private UpdatePhotoInfo photoInfo;
    private BindingAccPresenter mPresenter;
    private String imgUrl;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_binbing_bank_pay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the confirm click handler; the view fields stay
        // null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("绑定银行卡");
        mPresenter = new BindingAccPresenter(mActivity);
        // Asks for the account already bound under type code 3 and copies its values into the
        // inputs; a failure is ignored and leaves the inputs as they were.
        mPresenter.getBoundAcc(3, new CommonBack<BindingAccBean>() {

            @Override
            public void getSucc(BindingAccBean accBean) {
                // A null result leaves every field untouched.
                if (accBean != null) {
                    etName.setText(accBean.getTrue_name());
                    etBankName.setText(accBean.getBank_namea());
                    etBankCard.setText(accBean.getAccount_id());
                    etOpeningBank.setText(accBean.getBank_name());
                }
            }

            @Override
            public void getError(int code, String error) {

            }

        });

    }


    @OnClick(R2.id.tv_confirm)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_confirm) {
            String name = etName.getText().toString().trim();
            String bankName = etBankName.getText().toString().trim();
            String bankCard = etBankCard.getText().toString().trim();
            String openingBank = etOpeningBank.getText().toString().trim();
            // Fields are checked in screen order, and the first empty one stops submission with
            // that field's own hint text as the toast; values are trimmed, so input of only spaces
            // counts as empty.
            if (TextUtils.isEmpty(name)) {
                toast(etName.getHint().toString());
                return;
            }
            if (TextUtils.isEmpty(bankName)) {
                toast(etBankName.getHint().toString());
                return;
            }
            if (TextUtils.isEmpty(bankCard)) {
                toast(etBankCard.getHint().toString());
                return;
            }
            if (TextUtils.isEmpty(openingBank)) {
                toast(etOpeningBank.getHint().toString());
                return;
            }
            // Uses the same type code 3 as the read above; the two empty strings fill the QR-code
            // and verification-code slots that BindingWxPayActivity supplies, and this activity
            // receives the outcome.
            mPresenter.bindAcc(3, name, "", "", bankCard, openingBank, bankName, this);
        }
    }


    @Override
    public void getSucc(BaseResponse baseResponse) {
        // Only a non-null response shows its message and closes the screen; a null one leaves the
        // form open with no feedback.
        if (baseResponse != null) {
            toast(baseResponse.msg);
            finish();
        }
    }

    @Override
    public void getError(int code, String error) {
        // The error text is shown and the screen stays open, so the user can edit and submit
        // again.
        toast(error);
    }


}
