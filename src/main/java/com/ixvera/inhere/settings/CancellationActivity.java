/*
 * Account deletion page: a two-button confirm dialog guards the request, and only a reply with
 * code 1 ends the session. On that path the stored account is logged out, every open activity is
 * finished and the login route is opened. Any other reply, or a failed request, only shows the
 * message.
 */
package com.ixvera.inhere.settings;

import com.blankj.utilcode.util.ActivityUtils;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.inhere.SettingsRequestApi;
import com.ixvera.inhere.base.BaseActivity;
import com.ixvera.inhere.base.manager.AccountManger;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;

/**
 * 注销账号：确认后请求 URL_CANCELLATION；成功则退出登录，关闭所有页面并回到登录页。
 */
public class CancellationActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_cancellation;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("注销账号");
        findViewById(R.id.tv_cancellation).setOnClickListener(v ->
                showTwoDialog("提示", "注销后账号将无法登录，确定注销？", "取消", "确定", new QuickActivity.IDialogListener() {
                    @Override
                    public void leftClick() {
                    }

                    @Override
                    public void rightClick() {
                        cancellation();
                    }
                }));
    }

    private void cancellation() {
        ProRequest.get(this).setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_CANCELLATION))
                .build().postAsync(new ICallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                // The server message is toasted for every reply, whatever its code.
                showToast(data.msg);
                if (data.code == 1) {
                    // Logout runs before pages are closed and the login route is opened, so the
                    // account is cleared before the login page starts.
                    AccountManger.getInstance().logout();
                    ActivityUtils.finishAllActivities();
                    routeActivity("/login/login");
                }
            }

            @Override
            public void onFail(int code, String msg) {
                showToast(msg);
            }
        });
    }
}
