/*
 * Fetches unread notice counts with one asynchronous POST and hands the BaseBean<ReadNumBean> or
 * the failure to a CommonBack.
 */
package com.ixvera.inhere.mine.presenter;

import android.app.Activity;

import com.ixvera.inhere.MineRequestApi;
import com.ixvera.inhere.base.bean.BaseBean;
import com.ixvera.inhere.base.interfaces.CommonBack;
import com.ixvera.inhere.mine.bean.ReadNumBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.ActivityUtils;

public class MinePresenter {
    /**
     * Set by the constructor. getReadNum builds its request against ActivityUtils.getTopActivity()
     * rather than this activity.
     */
    private Activity mActivity;

    public MinePresenter(Activity activity) {
        mActivity = activity;
    }

    /**
     * 获取未读消息信息
     */
    public void getReadNum(final CommonBack<BaseBean<ReadNumBean>> mView) {
        ProRequest
                .get(ActivityUtils.getTopActivity())
                .setUrl(MineRequestApi.getUrl("/api/notice/get_read_num"))
                .build()
                .postAsync(new ICallback<BaseBean<ReadNumBean>>() {
                    @Override
                    public void onSuccess(BaseBean<ReadNumBean> bean) {
                        // Both outcomes are skipped when mView is null, so a caller may pass null
                        // to send the request without listening.
                        if (mView != null) {
                            mView.getSucc(bean);
                        }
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
