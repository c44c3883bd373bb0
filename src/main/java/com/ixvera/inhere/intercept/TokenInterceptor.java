/*
 * Inspects each raw response body handed to the interceptor by parsing it as a BaseResponse. When
 * the code is -401 and an activity is on top, it switches to that activity's UI thread, logs the
 * account out, and shows a blocking confirm popup. The popup's button opens LoginActivity and
 * finishes the other activities. The popup field is the only state kept, so another -401 while the
 * popup is showing logs out again but adds no second popup. Parse failures and other exceptions
 * are caught and dropped.
 */
package com.ixvera.inhere.intercept;

import com.ixvera.base.utils.JSONUtils;
import com.ixvera.inhere.base.manager.AccountManger;
import com.ixvera.inhere.login.LoginActivity;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.NetworkInterceptor;
import com.blankj.utilcode.util.ActivityUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

public class TokenInterceptor implements NetworkInterceptor {
    /**
     * Last popup created; read and replaced only inside runOnUiThread, and checked with isShow to
     * avoid stacking.
     */
    private BasePopupView basePopupView;

    @Override
    public void interceptor(String response) {
        try {
            BaseResponse baseResponse = JSONUtils.parseObject(response, BaseResponse.class);
            if (baseResponse != null) {
                int code = baseResponse.code;
                // getTopActivity is called again inside run, so the popup attaches to whichever
                // activity is on top at that moment.
                if (code == -401 && ActivityUtils.getTopActivity() != null) {
                    ActivityUtils.getTopActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // A failing logout is ignored so the popup still appears.
                                AccountManger.getInstance().logout();
                            } catch (Exception e) {
                            }
                            if (basePopupView == null || !basePopupView.isShow()) {
                                // Back presses and outside touches are disabled, leaving the
                                // confirm button as the way out.
                                basePopupView = new XPopup.Builder(ActivityUtils.getTopActivity()).dismissOnBackPressed(false)
                                        .dismissOnTouchOutside(false).asConfirm("提示", "您的账号已在其它设备登录", "",
                                                "重新登录", () -> {
                                                    try {
                                                        //登录页面
                                                        ActivityUtils.startActivity(LoginActivity.class);
                                                        // LoginActivity is started before the others are
                                                        // finished, so it remains as the surviving screen.
                                                        ActivityUtils.finishOtherActivities(LoginActivity.class);
                                                    } catch (Exception ignored) {

                                                    }

                                                }, null, true);
                                basePopupView.show();
                            }
                        }
                    });
                } else if (code == -401 && ActivityUtils.getTopActivity() != null) {
                    ActivityUtils.getTopActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AccountManger.getInstance().logout();
                            if (basePopupView == null || !basePopupView.isShow()) {
                                basePopupView = new XPopup.Builder(ActivityUtils.getTopActivity()).dismissOnBackPressed(false)
                                        .dismissOnTouchOutside(false).asConfirm("提示", "您还没有登录，请先登录！", "",
                                                "登录", () -> {
                                                    //登录页面
                                                    ActivityUtils.startActivity(LoginActivity.class);
                                                    ActivityUtils.finishOtherActivities(LoginActivity.class);
                                                }, null, true);
                                basePopupView.show();
                            }

                        }
                    });
                }
            }
        } catch (Exception e) {

        }

    }
}
