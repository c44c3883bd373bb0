/*
 * Loads a list of RechargeBean entries with one asynchronous POST that sends group set to 0. The
 * list is unwrapped from the response's data and passed to a CommonBack, or the failure is passed
 * instead.
 */
package com.ixvera.inhere.mine.presenter;

import android.app.Activity;

import com.ixvera.inhere.MineRequestApi;
import com.ixvera.inhere.base.http.MyBaseResponse;
import com.ixvera.inhere.base.interfaces.CommonBack;
import com.ixvera.inhere.mine.bean.RechargeBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.ActivityUtils;

import java.util.List;

/**
 * 余额充值
 */
public class RechargePresenter {
    /**
     * Set by the constructor. The request is built against the top activity instead of this one.
     */
    private Activity context;

    public RechargePresenter(Activity context) {
        this.context = context;
    }

    public void getRechargeMoney(final CommonBack<List<RechargeBean>> commonBack) {
        ProRequest
                .get(ActivityUtils.getTopActivity())
                .setUrl(MineRequestApi.getUrl("/api/v1/5d7868c138418"))
                .addParam("group", 0)
                .build()
                .postAsync(new ICallback<MyBaseResponse<List<RechargeBean>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<List<RechargeBean>> baseBean) {
                        // data is passed as received, so getSucc may get null when the response
                        // holds no list. A null commonBack skips both outcomes.
                        if (commonBack != null) {
                            commonBack.getSucc(baseBean.data);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMessage) {
                        if (commonBack != null) {
                            commonBack.getError(errorCode, errorMessage);
                        }
                    }
                });
    }
}
