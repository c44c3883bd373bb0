/*
 * Fetches one page of TeamBean entries with an asynchronous POST built against the constructor's
 * activity. The parsed list or the failure is handed to a CommonBack.
 */
package com.ixvera.inhere.mine.presenter;

import android.app.Activity;

import com.ixvera.inhere.MineRequestApi;
import com.ixvera.inhere.base.interfaces.CommonBack;
import com.ixvera.inhere.mine.bean.TeamBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

/**
 * 团队
 */
public class TeamPresenter {
    private Activity context;

    public TeamPresenter(Activity context) {
        this.context = context;
    }

    /**
     * userid: the member whose team is listed; null lists the user's own.
     */
    public void getTeamList(int page, int type, String userid, final CommonBack<List<TeamBean>> commonBack) {
        // page, type and userid are passed as given. The body is parsed directly into
        // List<TeamBean>, not into a wrapper, so there is no status field for the caller to check.
        ProRequest
                .get(context)
                .setUrl(MineRequestApi.getUrl("/api/v1/5d7868c138418"))
                .addParam("page", page)
                .addParam("type", type)
                .addParam("userid", userid)
                .build()
                .postAsync(new ICallback<List<TeamBean>>() {
                    @Override
                    public void onSuccess(List<TeamBean> baseBean) {
                        // Both outcomes are skipped when commonBack is null.
                        if (commonBack != null) {
                            commonBack.getSucc(baseBean);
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
