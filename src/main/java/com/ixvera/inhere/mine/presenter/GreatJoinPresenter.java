/*
 * Submits a join application and loads the data its form needs: a master record, an industry list
 * and a scope list. Every request is built with the activity that ActivityUtils.getTopActivity
 * reports when the call is made. Each reply goes to a CommonBack that may be null on both paths.
 * submit posts the form fields, and the three getters use GET and pass on only the data field of
 * the wrapped reply.
 */
package com.ixvera.inhere.mine.presenter;

import android.app.Activity;

import com.ixvera.inhere.MineRequestApi;
import com.ixvera.inhere.base.http.MyBaseResponse;
import com.ixvera.inhere.base.interfaces.CommonBack;
import com.ixvera.inhere.mine.bean.IndustryBean;
import com.ixvera.inhere.mine.bean.MastrBean;
import com.ixvera.inhere.mine.bean.ScopeBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.ActivityUtils;

import java.util.List;

public class GreatJoinPresenter {
    private Activity mActivity;

    public GreatJoinPresenter(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * All seven fields are added with no empty check. age is sent as a string and employId as an
     * int.
     */
    public void submit(String name, String age, String mobile, String introduction, String video,
                       int employId, String scopeId, final CommonBack<BaseResponse> mView) {
        // The context is whatever activity is on top at call time, which need not be the screen
        // that built this presenter.
        ProRequest.get(ActivityUtils.getTopActivity()).setUrl(MineRequestApi.getUrl("/api/v2/6114fed35877a"))
                .addParam("name", name)
                .addParam("age", age)
                .addParam("mobile", mobile)
                .addParam("introduction", introduction)
                .addParam("video", video)
                .addParam("employ_id", employId)
                .addParam("scope_id", scopeId)
                .build()
                .postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        if (mView != null) {
                            mView.getSucc(data);
                        }
                    }

                    @Override
                    public void onFail(int code, String error) {
                        if (mView != null) {
                            mView.getError(code, error);
                        }
                    }
                });
    }

    /**
     * Takes no parameters. The callback receives the unwrapped MastrBean, or null if the reply has
     * no data object.
     */
    public void getMaster(final CommonBack<MastrBean> mView) {
        ProRequest.get(ActivityUtils.getTopActivity()).setUrl(MineRequestApi.getUrl("/api/v2/611526349bc8b"))
                .build()
                .getAsync(new ICallback<MyBaseResponse<MastrBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<MastrBean> data) {
                        if (mView != null) {
                            mView.getSucc(data.data);
                        }
                    }

                    @Override
                    public void onFail(int code, String error) {
                        if (mView != null) {
                            mView.getError(code, error);
                        }
                    }
                });
    }

    /**
     * Loads the industry list for the form. The list is forwarded unchanged, null included.
     */
    public void getEmploy(final CommonBack<List<IndustryBean>> mView) {
        ProRequest.get(ActivityUtils.getTopActivity()).setUrl(MineRequestApi.getUrl("/api/v2/6115280beaed2"))
                .build()
                .getAsync(new ICallback<MyBaseResponse<List<IndustryBean>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<List<IndustryBean>> data) {
                        if (mView != null) {
                            mView.getSucc(data.data);
                        }
                    }

                    @Override
                    public void onFail(int code, String error) {
                        if (mView != null) {
                            mView.getError(code, error);
                        }
                    }
                });
    }

    /**
     * Loads the scope list in the same way as getEmploy. The data field is passed on without
     * checks.
     */
    public void getScope(final CommonBack<List<ScopeBean>> mView) {
        ProRequest.get(ActivityUtils.getTopActivity()).setUrl(MineRequestApi.getUrl("/api/v2/6115290617219"))
                .build()
                .getAsync(new ICallback<MyBaseResponse<List<ScopeBean>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<List<ScopeBean>> data) {
                        if (mView != null) {
                            mView.getSucc(data.data);
                        }
                    }

                    @Override
                    public void onFail(int code, String error) {
                        if (mView != null) {
                            mView.getError(code, error);
                        }
                    }
                });
    }
}
