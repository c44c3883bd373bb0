/*
 * Sends follow-related requests for an activity and hands each reply to a CommonBack, with
 * onSuccess going to getSucc and onFail to getError. attentionRequest and fansRequest each post a
 * page number and a search term. takeOffRequest posts one user id. takeOff wraps takeOffRequest
 * for screens: it shows the server message as a toast and, when the reply code is 1, starts a
 * refresh of the list it was given.
 */
package com.ixvera.inhere.mine.presenter;

import android.app.Activity;

import com.ixvera.inhere.MineRequestApi;
import com.ixvera.inhere.base.interfaces.CommonBack;
import com.ixvera.inhere.mine.bean.FollowOrAttentionBean;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.network.ProRequest;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;

public class AttentionPresenter {
    /**
     * Used to build each request and to show the toasts.
     */
    private Activity mActivity;

    public AttentionPresenter(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * The page goes out as a string here, while fansRequest takes an int. The callback is used
     * without a null check on both paths, so commonBack must be non-null.
     */
    public void attentionRequest(String page, String search, final CommonBack<FollowOrAttentionBean> commonBack) {
        ProRequest.get(mActivity).setUrl(MineRequestApi.getUrl("/api/v1/60d9aaf19f356"))
                .addParam("page", page)
                .addParam("search", search)
                .build()
                .postAsync(new ICallback<FollowOrAttentionBean>() {
                    @Override
                    public void onSuccess(FollowOrAttentionBean data) {
                        commonBack.getSucc(data);
                    }

                    @Override
                    public void onFail(int code, String error) {
                        commonBack.getError(code, error);
                    }
                });
    }

    /**
     * Same form as attentionRequest, with the page passed as an int.
     */
    public void fansRequest(int page, String search, final CommonBack<FollowOrAttentionBean> commonBack) {
        ProRequest.get(mActivity).setUrl(MineRequestApi.getUrl("/api/v1/60d9aaf19f356"))
                .addParam("page", page)
                .addParam("search", search)
                .build()
                .postAsync(new ICallback<FollowOrAttentionBean>() {
                    @Override
                    public void onSuccess(FollowOrAttentionBean data) {
                        commonBack.getSucc(data);
                    }

                    @Override
                    public void onFail(int code, String error) {
                        commonBack.getError(code, error);
                    }
                });
    }

    /**
     * 关注或取消关注 userId：提示结果，成功后刷新 refreshLayout 的列表。
     */
    public void takeOff(String userId, final RefreshLayout refreshLayout) {
        takeOffRequest(userId, new CommonBack<BaseResponse>() {
            @Override
            public void getSucc(BaseResponse bean) {
                // The message is shown whatever the code is. Only code 1 triggers the refresh, so
                // a rejected toggle still shows its message and leaves the list as it is.
                ToastUtils.show(mActivity, bean.msg);
                if (bean.code == 1) {
                    refreshLayout.autoRefresh();
                }
            }

            @Override
            public void getError(int code, String msg) {
                // On failure the error text is shown and the list is left unchanged.
                ToastUtils.show(mActivity, msg);
            }
        });
    }

    /**
     * Only the user id is sent. The reply is passed on unchanged, so callers check its code
     * themselves.
     */
    public void takeOffRequest(String userId, final CommonBack<BaseResponse> commonBack) {
        ProRequest.get(mActivity).setUrl(MineRequestApi.getUrl("/api/v1/60d9aaf19f356"))
                .addParam("userid", userId)
                .build()
                .postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        commonBack.getSucc(data);
                    }

                    @Override
                    public void onFail(int code, String error) {
                        commonBack.getError(code, error);
                    }
                });
    }
}
