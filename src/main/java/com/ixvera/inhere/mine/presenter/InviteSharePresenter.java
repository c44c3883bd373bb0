/*
 * Sends two parameterless asynchronous POST requests for share data and relays each outcome to a
 * CommonBack: the parsed response wrapper goes to getSucc, and a failure's code and message go to
 * getError. Each request is built against whichever activity is on top when the method is called.
 * The class holds no state, so the methods can be called in any order and on any instance.
 */
package com.ixvera.inhere.mine.presenter;

import com.ixvera.inhere.MineRequestApi;
import com.ixvera.inhere.base.http.MyBaseResponse;
import com.ixvera.inhere.base.interfaces.CommonBack;
import com.ixvera.inhere.mine.bean.InviteShare;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.ActivityUtils;

public class InviteSharePresenter {
    /**
     * The MyBaseResponse wrapper is passed through unchanged, so the caller checks its status and
     * reads the InviteShare from data itself.
     */
    public void goInviteShare(final CommonBack<MyBaseResponse<InviteShare>> mView) {
        ProRequest
                .get(ActivityUtils.getTopActivity())
                .setUrl(MineRequestApi.getUrl("/api/v1/60d9aaf19f356"))
                .build()
                .postAsync(new ICallback<MyBaseResponse<InviteShare>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<InviteShare> iInviteShare) {
                        mView.getSucc(iInviteShare);
                    }

                    @Override
                    public void onFail(int errorCode, String errorMessage) {
                        // If no callback was given, a failure is a no-op.
                        if (mView != null) {
                            mView.getError(errorCode, errorMessage);
                        }
                    }
                });
    }

    /**
     * Works like goInviteShare, but the payload is typed only as Object, so only the wrapper's own
     * fields are usable.
     */
    public void goPkRegisterShare(final CommonBack<MyBaseResponse<Object>> mView) {
        ProRequest
                .get(ActivityUtils.getTopActivity())
                .setUrl(MineRequestApi.getUrl("/api/v1/60d9aaf19f356"))
                .build()
                .postAsync(new ICallback<MyBaseResponse<Object>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<Object> result) {
                        mView.getSucc(result);
                    }

                    @Override
                    public void onFail(int errorCode, String errorMessage) {
                        if (mView != null) {
                            mView.getError(errorCode, errorMessage);
                        }
                    }
                });
    }
}
