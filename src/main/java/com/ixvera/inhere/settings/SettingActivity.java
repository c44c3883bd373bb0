/*
 * Settings screen showing the cache size, the app version and a logout button that appears only
 * when logged in. onViewClicked branches on the tapped view's id. Taps clear the cache after a
 * confirm dialog, open sub-screens such as ModifyPwdActivity with modifyType 1 for the password or
 * 3 for the phone, or fetch agreement text and show it in a web view. Logout, after confirmation,
 * routes to the login page, finishes every other activity and then clears the account.
 */
package com.ixvera.inhere.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.BaseGoto;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.utils.CacheUtils;
import com.ixvera.inhere.SettingsRequestApi;
import com.ixvera.inhere.base.BaseActivity;
import com.ixvera.inhere.base.bean.AgreementBean;
import com.ixvera.inhere.base.bean.BaseBean;
import com.ixvera.inhere.base.manager.AccountManger;
import com.ixvera.inhere.settings.util.AppUpdateUtil;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;

/**
 * 功能：设置
 */
public class SettingActivity extends BaseActivity {


    @BindView(R2.id.img_back)
    ImageView imgBack;
    @BindView(R2.id.bt_out_login)
    TextView btOutLogin;
    @BindView(R2.id.tv_clear_cache)
    TextView tvClearCache;
    @BindView(R2.id.tv_to_update)
    TextView tvToUpdate;

    @BindView(R2.id.ll_clear_cache)
    LinearLayout llClearCache;
    @BindView(R2.id.ll_to_update)
    LinearLayout llToUpdate;
    @BindView(R2.id.rl_about)
    RelativeLayout rlAbout;
    @BindView(R2.id.rl_account_safe)
    RelativeLayout rlAccountSafe;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("设置");
        // Visibility is decided once at setup, so a login state change while the screen is open is
        // not reflected.
        btOutLogin.setVisibility(AccountManger.getInstance().isLogin()? View.VISIBLE:View.GONE);
        // If the size lookup throws, the label keeps its layout text.
        try {
            tvClearCache.setText(CacheUtils.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvToUpdate.setText(AppUtils.getAppVersionName());
    }


    @OnClick({R2.id.rl_about, R2.id.rl_user_privacy, R2.id.rl_account_safe, R2.id.rl_cancellation,
            R2.id.rl_zhengce, R2.id.rl_xieyi,
            R2.id.ll_clear_cache, R2.id.ll_to_update, R2.id.bt_out_login})
    public void onViewClicked(View v) {
        int id = v.getId();
        if (id == R.id.ll_clear_cache) {
            showTwoDialog("", "确定清理缓存？", "取消", "确定", new QuickActivity.IDialogListener() {
                @Override
                public void leftClick() {
                }

                @Override
                public void rightClick() {
                    CacheUtils.clearAllCache(SettingActivity.this);
                    toast("清理成功");
                    // The label is set to "0KB" directly rather than measured again after
                    // clearing.
                    tvClearCache.setText("0KB");
                }
            });
        } else if (id == R.id.rl_cancellation) {
            openActivity(CancellationActivity.class);
        } else if (id == R.id.rl_user_privacy) {
            //修改绑定手机号
            Bundle bundle = new Bundle();
            // modifyType 3 takes ModifyPwdActivity's bound-phone branch; isModify is not sent and
            // reads as 0 there.
            bundle.putInt("modifyType", 3);
            openActivity(ModifyPwdActivity.class, bundle);
        } else if (id == R.id.rl_about) {
            openActivity(AboutUsActivity.class);
        } else if (id == R.id.ll_updates) {
            // The version fetch runs first, and checkUpdate starts only inside its callback.
            AppUpdateUtil.getInstance().getNetVersion(this, version ->
            AppUpdateUtil.getInstance().checkUpdate(this, new AppUpdateUtil.OnCheckListener() {
                @Override
                public void check(boolean hasNewVersion) {
                    showTwoDialog("提示", "您已是最新版本", "取消", "确定", new QuickActivity.IDialogListener() {
                        @Override
                        public void leftClick() {

                        }

                        @Override
                        public void rightClick() {

                        }
                    });
                }
            }));
        } else if (id == R.id.rl_account_safe) {
            //修改密码
            Bundle bundle = new Bundle();
            // modifyType 1 makes ModifyPwdActivity request a "changepwd" code and then open
            // ModifyPasswordActivity.
            bundle.putInt("modifyType", 1);
            bundle.putInt("isModify", 1);
            openActivity(ModifyPwdActivity.class, bundle);
        } else if (id == R.id.bt_out_login) {
            outLogin();
        } else if (id == R.id.rl_xieyi) {
            registerAgreementRequest(16);
        } else if (id == R.id.rl_zhengce) {
            registerAgreementRequest(17);
        }

    }

    /**
     * 获取协议内容并打开网页（16：注册协议，17：隐私协议）
     */
    public void registerAgreementRequest(int category_id) {
        // category_id is sent as a request parameter. onSuccess acts only when isSucc(true) holds
        // and data is non-null, and onFail is empty, so a failed request shows no feedback.
        ProRequest.get(this.mActivity)
                .setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_AGREEMENT_REGISTER))
                .addParam("category_id", category_id)
                .build()
                .postAsync(new ICallback<BaseBean<AgreementBean>>() {
                    @Override
                    public void onSuccess(BaseBean<AgreementBean> data) {
                        if (data != null && data.isSucc(true)) {
                            if (data.getData() != null) {
                                // The title follows the returned category id: 16 gives the
                                // registration-agreement title and any other value gives the
                                // privacy title. The returned content is passed as the page body.
                                BaseGoto.toWebView(mActivity,
                                        data.getData().getCategory_id() == 16 ? "用户注册协议" : "隐私协议",
                                        data.getData().getContent(), R.color.white,
                                        R.mipmap.ic_back_black, true);
                            }

                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    private void outLogin() {
        showTwoDialog("提示", "确定退出当前账号？", "取消", "确定", new QuickActivity.IDialogListener() {
            @Override
            public void leftClick() {
                dismissQuickDialog();
            }

            @Override
            public void rightClick() {
                // ARouter's build alone does not fill in the destination, so
                // LogisticsCenter.completion resolves it. The login class then survives
                // finishOtherActivities, and the account is cleared last.
                showToast("退出成功");
                routeActivity("/login/login");
                Postcard postcard = ARouter.getInstance().build("/login/login");
                LogisticsCenter.completion(postcard);
                ActivityUtils.finishOtherActivities((Class<? extends Activity>) postcard.getDestination());
                AccountManger.getInstance().logout();
            }
        });

    }


    /**
     * No extras are read for this screen.
     */
    @Override
    protected void getIntentData(Intent intent) {
    }


}
