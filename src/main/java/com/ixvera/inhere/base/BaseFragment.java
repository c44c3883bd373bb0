/*
 * Shared base for fragments built on QuickFragment. It cancels NoHttp requests signed with the
 * fragment in onDestroy, requests event bus use with an empty String subscriber, and offers toast,
 * two-button dialog, ARouter and intent-launch helpers. Intents use the host activity as context
 * but are started from the fragment, so results of openActivityForResult come back to the
 * fragment's onActivityResult. addTopMargin moves a header below the status bar.
 */
package com.ixvera.inhere.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.ui.QuickFragment;
import com.ixvera.base.utils.StatusBarUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.network.noHttp.CallServer;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseFragment extends QuickFragment {

    protected void showTwoDialog(String title, String msg, String left, String right, QuickActivity.IDialogListener listener) {
        // The argument layout is the same as the activity version, but black and gray_98 take the
        // places of color_999999 and color_333333.
        showTwoBtnDialog(title, msg, left, right, R.color.black, R.color.main_color,
                0, 0, R.color.black, R.color.gray_98,
                !TextUtils.isEmpty(title), listener, null);
    }

    public void showToast(String msg) {
        // The host activity is the context, so calling this while the fragment is detached passes
        // null.
        ToastUtils.showCustom(getActivity(), msg, Toast.LENGTH_LONG);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The sign is the fragment itself, so only requests started with this fragment as sign are
        // cancelled; the host activity's requests are not affected.
        CallServer.getRequestInstance().cancelBySign(this);
    }

    public void addTopMargin(LinearLayout linearLayout) {
        // New LinearLayout params replace any existing ones, which resets the width, the height
        // and the other margins. The top margin is the status-bar height plus 10, so a height of
        // 72 gives 82.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(getActivity());
        params.topMargin = statusBarHeight + 10;
        linearLayout.setLayoutParams(params);
    }

    public void addTopMargin(RelativeLayout relativeLayout) {
        // LinearLayout params are set on a RelativeLayout, which suits a RelativeLayout whose
        // parent is a LinearLayout. The margin math is the same as the overload above.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(getActivity());
        params.topMargin = statusBarHeight + 10;
        relativeLayout.setLayoutParams(params);
    }

    /**
     * 路由方式跳转
     *
     * @param path ARouter路由路径
     */
    public void routeActivity(String path) {
        // No attachment or finishing check is made, unlike the openActivity helpers.
        ARouter.getInstance().build(path).navigation();
    }

    /**
     * 路由方式跳转并传递参数
     *
     * @param path   ARouter路由路径
     * @param bundle 传递的数据
     */
    public void routeActivity(String path, Bundle bundle) {
        ARouter.getInstance().build(path).with(bundle).navigation();
    }

    protected void openActivity(Class<?> pClass) {
        // The fragment must be attached, because getActivity() is used here without a null check.
        if (!getActivity().isFinishing())
            openActivity(pClass, null);
    }

    protected void openActivity(Class<?> pClass, Bundle pBundle) {
        if (!getActivity().isFinishing()) {
            Intent intent = new Intent(getActivity(), pClass);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (pBundle != null) {
                intent.putExtras(pBundle);
            }
            // The activity is started through the fragment rather than through the host activity.
            startActivity(intent);
        }
    }

    protected void openActivityForResult(Class<?> pClass, int request) {
        if (!getActivity().isFinishing())
            openActivityForResult(pClass, null, request);
    }

    protected void openActivityForResult(Class<?> pClass, Bundle pBundle, int request) {
        if (!getActivity().isFinishing()) {
            Intent intent = new Intent(getActivity(), pClass);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (pBundle != null) {
                intent.putExtras(pBundle);
            }
            startActivityForResult(intent, request);
        }
    }


    protected void openActivity(String action) {
        if (!getActivity().isFinishing())
            openActivity(action, null);
    }

    protected void openActivity(String action, Bundle pBundle) {
        if (!getActivity().isFinishing()) {
            // The system resolves the action string; the host activity is not named in the intent.
            Intent intent = new Intent(action);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (pBundle != null) {
                intent.putExtras(pBundle);
            }
            startActivity(intent);
        }
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void initPUserInfo() {
    }

    /**
     * Empty subscriber so EventBus can register every subclass; override it to handle String
     * events.
     */
    @Subscribe
    public void onEventMainThread(String event) {
    }
}
