/*
 * Fetches one page of consult orders and hands the parsed list to a CommonBack. The reply is read
 * directly as a list of ConsultOrderBean, without a wrapper object, and is passed on as it
 * arrives. Both paths allow a null callback.
 */
package com.ixvera.inhere.mine.presenter;

import android.app.Activity;

import com.ixvera.inhere.MineRequestApi;
import com.ixvera.inhere.base.interfaces.CommonBack;
import com.ixvera.inhere.mine.bean.ConsultOrderBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

public class ConsultOrderPresenter {
    private Activity context;

    public ConsultOrderPresenter(Activity context) {
        this.context = context;
    }

    /**
     * Only the page number is sent. The list from onSuccess is forwarded unchanged, whether it is
     * null, empty or full.
     */
    public void getConsultOrderList(int page, final CommonBack<List<ConsultOrderBean>> commonBack) {
        ProRequest.get(context).setUrl(MineRequestApi.getUrl("/api/v1/60d9aaf19f356"))
                .addParam("page", page)
                .build()
                .postAsync(new ICallback<List<ConsultOrderBean>>() {
                    @Override
                    public void onSuccess(List<ConsultOrderBean> data) {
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
}
