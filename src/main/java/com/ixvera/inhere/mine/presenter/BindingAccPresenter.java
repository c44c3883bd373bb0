/*
 * Binds a payment account and reads back the bound one, reporting through CommonBack. bindAcc adds
 * each optional field only when it has text, then always adds the account type, the real name, the
 * qrcode and is_default 0, and sends the request by POST. getBoundAcc sends the account type by
 * GET and passes on only the data field of the wrapped reply.
 */
package com.ixvera.inhere.mine.presenter;

import android.app.Activity;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.inhere.MineRequestApi;
import com.ixvera.inhere.base.http.MyBaseResponse;
import com.ixvera.inhere.base.interfaces.CommonBack;
import com.ixvera.inhere.mine.bean.BindingAccBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;

public class BindingAccPresenter {
    private Activity mActivity;

    public BindingAccPresenter(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public void bindAcc(final int accountType, String trueName, String qrcode, String code, String accountId,
                        String bankName, String bankNameA, final CommonBack<BaseResponse> commonBack) {
        ProRequest.RequestBuilder requestBuilder = ProRequest.get(mActivity).setUrl(MineRequestApi.getUrl("/api/v2/5d7b7d4007529"));
        // Each optional value is added only when StringUtils.isEmpty reports text, so an account
        // without bank details sends none of these keys.
        if (!StringUtils.isEmpty(accountId)) {
            requestBuilder.addParam("account_id", accountId);
        }
        if (!StringUtils.isEmpty(bankName)) {
            requestBuilder.addParam("bank_name", bankName);
        }
        if (!StringUtils.isEmpty(bankNameA)) {
            requestBuilder.addParam("bank_namea", bankNameA);
        }
        if (!StringUtils.isEmpty(code)) {
            requestBuilder.addParam("code", code);
        }

        // These four are sent on every call. is_default is fixed at 0, and trueName and qrcode are
        // added without any empty check.
        requestBuilder.addParam("account_type", accountType)
                .addParam("true_name", trueName)
                .addParam("qrcode", qrcode)
                .addParam("is_default", 0)
                .build()
                .postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        // commonBack may be null; the reply is then dropped.
                        if (commonBack != null) {
                            commonBack.getSucc(data);
                        }
                    }

                    @Override
                    public void onFail(int code, String error) {
                        if (commonBack != null) {
                            commonBack.getError(code, error);
                        }
                    }
                });
    }

    //获取已绑定账号id
    public void getBoundAcc(final int accountType, final CommonBack<BindingAccBean> view) {
        ProRequest.get(mActivity).setUrl(MineRequestApi.getUrl("/api/v2/5d7b9bd1c7d7c"))
                .addParam("account_type", accountType)
                .build()
                .getAsync(new ICallback<MyBaseResponse<BindingAccBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BindingAccBean> data) {
                        // view is used here without a null check, so it must be non-null when the
                        // request succeeds. The inner data field is passed on without checks.
                        view.getSucc(data.data);
                    }

                    @Override
                    public void onFail(int code, String error) {
                        // The failure path tolerates a null callback.
                        if (view != null) {
                            view.getError(code, error);
                        }
                    }
                });
    }
}
