/*
 * Reads and updates the logged-in user's profile through two asynchronous POSTs, both built
 * against the top activity. getUserInfo writes a fetched profile into AccountManger before it
 * notifies IGetInfoView, so the shared account state is already current when the view runs.
 * changeUpdate only reports to IChangeInfoView and leaves AccountManger as it is. Failures of
 * either request reach no view. A listener that is null is skipped.
 */
package com.ixvera.inhere.mine.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.inhere.MineRequestApi;
import com.ixvera.inhere.base.bean.BaseBean;
import com.ixvera.inhere.base.bean.UserInfo;
import com.ixvera.inhere.base.manager.AccountManger;
import com.ixvera.inhere.mine.bean.ChangeInfoRequest;
import com.ixvera.inhere.mine.bean.UserInfoBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.ActivityUtils;

public class PersonInfoPresenter {
    /**
     * Used only for the toast that getUserInfo shows when nobody is logged in.
     */
    private Activity context;
    private IChangeInfoView iChangeInfoView;
    private IGetInfoView iGetInfoView;

    public PersonInfoPresenter(Activity context, IChangeInfoView iChangeInfoView, IGetInfoView iGetInfoView) {
        this.context = context;
        this.iChangeInfoView = iChangeInfoView;
        this.iGetInfoView = iGetInfoView;
    }

    /**
     * Leaves iChangeInfoView null, so changeUpdate still sends the update but reports nothing.
     */
    public PersonInfoPresenter(Activity context, IGetInfoView iGetInfoView) {
        this.context = context;
        this.iGetInfoView = iGetInfoView;
    }

    /**
     * All four fields are sent on each call, read straight from changeInfoRequest, which must not
     * be null.
     */
    public void changeUpdate(ChangeInfoRequest changeInfoRequest) {
        ProRequest
                .get(ActivityUtils.getTopActivity())
                .setUrl(MineRequestApi.getUrl("/api/user/update_filed_values"))
                .addParam("avatar", changeInfoRequest.getImgHeader())
                .addParam("username", changeInfoRequest.getNickName())
                .addParam("sex", changeInfoRequest.getSex())
                .addParam("birthday", changeInfoRequest.getBirthday())
                .build()
                .postAsync(true, new ICallback<BaseBean<UserInfo>>() {
                    @Override
                    public void onSuccess(BaseBean<UserInfo> bean) {
                        if (iChangeInfoView != null) {
                            iChangeInfoView.changeSuccess(bean);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMessage) {

                    }
                });
    }

    public void getUserInfo(boolean loading) {
        // Checked before the request is built, so a logged-out user gets a toast and no network
        // call. The user_id sent below comes from the same manager.
        if (AccountManger.getInstance().getUserInfo() == null) {
            ToastUtils.show(context, "请先登录");
            return;
        }
        ProRequest
                .get(ActivityUtils.getTopActivity())
                .setUrl(MineRequestApi.getUrl("/api/user/get_user_info"))
                .addParam("user_id", AccountManger.getInstance().getUserId())
                .build()
                .postAsync(new ICallback<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean bean) {
                        // The stored profile is replaced only when the response carries data. A
                        // null bean still reaches infoSuccess, so the view must handle null.
                        if (bean != null && bean.getData() != null) {
                            AccountManger.getInstance().setUserInfo(bean.getData());
                        }
                        if (iGetInfoView != null) {
                            iGetInfoView.infoSuccess(bean);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMessage) {

                    }
                });
    }

    public interface IChangeInfoView {
        void changeSuccess(BaseBean<UserInfo> bean);
    }

    public interface IGetInfoView {
        void infoSuccess(UserInfoBean bean);
    }
}
