/*
 * Requests a code for a phone number with one asynchronous POST, built against the activity given
 * at construction. The parsed MineCodeResponse or the failure is relayed to the caller's
 * CommonBack.
 */
package com.ixvera.inhere.mine.presenter;

import android.app.Activity;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.inhere.MineRequestApi;
import com.ixvera.inhere.base.interfaces.CommonBack;
import com.ixvera.inhere.base.manager.AccountManger;
import com.ixvera.inhere.mine.bean.MineCodeResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

public class MineCodePresenter {
    private Activity mActivity;

    public MineCodePresenter(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public void codeRequest(String phone, final String type, final CommonBack<MineCodeResponse> mView) {
        ProRequest.RequestBuilder builder = ProRequest
                .get(mActivity)
                .setUrl(MineRequestApi.getUrl("/api/v2/5b5bdc44796e8"));

        // 这些类型需要带上当前用户id
        if ("4".equals(type)
                || "7".equals(type)
                || "8".equals(type)
        ) {
            // The id is converted with StringUtils.toInt before it is sent. For these types
            // AccountManger must already hold user info, because getUserInfo() is dereferenced
            // without a check.
            builder.addParam("user_id", StringUtils.toInt(AccountManger.getInstance().getUserInfo().getId()));
        }

        // Every call sends mobile and type. The type parameter is sent as the same string that
        // selected the branch above.
        builder
                .addParam("mobile", phone)
                .addParam("type", type)
                .build()
                .postAsync(true, new ICallback<MineCodeResponse>() {
                    @Override
                    public void onSuccess(MineCodeResponse baseBean) {
                        mView.getSucc(baseBean);
                    }

                    @Override
                    public void onFail(int errorCode, String errorMessage) {
                        // The callback is called without a null check here, so the caller must
                        // pass one.
                        mView.getError(errorCode,errorMessage);
                    }
                });
    }
}
