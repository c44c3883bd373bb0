/*
 * Fetches one page of TeamPerformanceBean entries with an asynchronous POST built against the
 * activity given at construction. The parsed list or the failure is handed to a CommonBack.
 */
package com.ixvera.inhere.mine.presenter;

import android.app.Activity;

import com.ixvera.inhere.MineRequestApi;
import com.ixvera.inhere.base.interfaces.CommonBack;
import com.ixvera.inhere.mine.bean.TeamPerformanceBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.List;

/**
 * 团队业绩
 */
public class TeamPerformancePresenter {
    private Activity context;

    public TeamPerformancePresenter(Activity context) {
        this.context = context;
    }

    /**
     * page and type are sent unchanged. The body is parsed straight into List<TeamPerformanceBean>
     * with no response wrapper, so getSucc receives the list exactly as parsed.
     */
    public void getTeamList(int page, int type, final CommonBack<List<TeamPerformanceBean>> commonBack) {
        ProRequest
                .get(context)
                .setUrl(MineRequestApi.getUrl("/api/v1/5d7868c138418"))
                .addParam("page", page)
                .addParam("type", type)
                .build()
                .postAsync(new ICallback<List<TeamPerformanceBean>>() {
                    @Override
                    public void onSuccess(List<TeamPerformanceBean> baseBean) {
                        // A null commonBack makes the request fire-and-forget.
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
