/*
 * Handles withdrawals: loading the rules, checking a payment password, submitting a withdrawal,
 * and paging wallet history. Each is one asynchronous request built against the constructor's
 * activity and answered through a CommonBack. The methods share no state beyond the activity, so
 * the calling screen decides their order. Every success callback is guarded against a null view,
 * but three failure callbacks call the view unchecked, so callers need to pass a view to those
 * methods.
 */
package com.ixvera.inhere.mine.presenter;

import android.app.Activity;

import com.ixvera.inhere.MineRequestApi;
import com.ixvera.inhere.base.http.MyBaseResponse;
import com.ixvera.inhere.base.interfaces.CommonBack;
import com.ixvera.inhere.mine.bean.MoneyListBean;
import com.ixvera.inhere.mine.bean.WithdrawConnetBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.bean.BaseResponseBean;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.ArrayList;
import java.util.List;

public class WithdrawPresenter {
    private Activity mActivity;

    public WithdrawPresenter(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * 获取提现规则
     */
    public void getWithdrawRule(final CommonBack<List<WithdrawConnetBean>> mView) {
        // Sends no parameters; the reply is read as a raw BaseResponseBean so that its data can be
        // parsed into a list here.
        ProRequest
                .get(mActivity)
                .setUrl(MineRequestApi.getUrl("/api/v1/5ff560e8c3278"))
                .build()
                .postAsync(new ICallback<BaseResponseBean>() {
                    @Override
                    public void onSuccess(BaseResponseBean baseBean) {
                        // The rules are delivered only when data is present, parsed as a list of
                        // WithdrawConnetBean. With no data, neither getSucc nor getError runs, so
                        // the view gets no answer at all.
                        if (mView != null && baseBean.getData() != null)
                            mView.getSucc(baseBean.parseList(WithdrawConnetBean.class));
                    }

                    @Override
                    public void onFail(int errorCode, String errorMessage) {
                        mView.getError(errorCode, errorMessage);
                    }
                });
    }

    /**
     * 验证支付密码
     */
    public void getPasswordCheck(String payPassword, final CommonBack<BaseResponse> mView) {
        // The password string is sent unchanged as the password parameter. The whole BaseResponse
        // goes to getSucc, so the view decides from it whether the check passed.
        ProRequest
                .get(mActivity)
                .setUrl(MineRequestApi.getUrl("/api/v2/611f7887bc080"))
                .addParam("password", payPassword)
                .build()
                .postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseBean) {
                        // This is the only method here that guards both outcomes, so a null view
                        // is accepted.
                        if (mView != null)
                            mView.getSucc(baseBean);
                    }

                    @Override
                    public void onFail(int errorCode, String errorMessage) {
                        if (mView != null)
                            mView.getError(errorCode, errorMessage);
                    }
                });
    }

    /**
     * 提现
     */
    public void getWithdraw(String money, String type, final CommonBack<BaseResponse> mView) {
        // money and type are strings sent unchanged. Any checks against the rules from
        // getWithdrawRule are left to the caller before this call.
        ProRequest
                .get(mActivity)
                .setUrl(MineRequestApi.getUrl("/api/v2/6012623d13a5e"))
                .addParam("money", money)
                .addParam("type", type)
                .build()
                .postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseBean) {
                        if (mView != null)
                            mView.getSucc(baseBean);
                    }

                    @Override
                    public void onFail(int errorCode, String errorMessage) {
                        mView.getError(errorCode, errorMessage);
                    }
                });
    }

    /**
     * 获取钱包明细
     */
    public void getMoneyList(String startTime, String endTime, int page, int listRows, final CommonBack<List<MoneyListBean.DataBean>> mView) {
        // Sent as a GET with start, end, page and list_rows. The MoneyListBean is unwrapped twice,
        // first data and then its own getData(), to reach the entries.
        ProRequest
                .get(mActivity)
                .setUrl(MineRequestApi.getUrl("/api/v2/61139c07f0cce"))
                .addParam("start", startTime)
                .addParam("end", endTime)
                .addParam("page", page)
                .addParam("list_rows", listRows)
                .build()
                .getAsync(new ICallback<MyBaseResponse<MoneyListBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<MoneyListBean> bean) {
                        if (mView != null) {
                            // If either layer is missing, getSucc gets a new empty ArrayList, so
                            // on this path the view always receives a non-null list.
                            if (bean.data != null && bean.data.getData() != null) {
                                mView.getSucc(bean.data.getData());
                            } else {
                                mView.getSucc(new ArrayList<>());
                            }
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMessage) {
                        // Called without a null check, so mView is required even though onSuccess
                        // tolerates null.
                        mView.getError(errorCode, errorMessage);
                    }
                });
    }
}
