/*
 * Shared base for the app's activities, built on QuickActivity. onCreate makes the status bar
 * translucent, pads the optional title-bar container by the status-bar height, and injects ARouter
 * fields, and onDestroy cancels NoHttp requests signed with the activity. Helpers fill an optional
 * center title and back button, show a themed right-hand text, wrap QuickActivity's two-button
 * dialog with fixed colors, show long custom toasts, and start screens by class, by action string
 * or by ARouter path. Event bus use is requested through isUseEventBus, with an empty String
 * subscriber for subclasses to override.
 */
package com.ixvera.inhere.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.utils.StatusBarUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.network.noHttp.CallServer;
import com.blankj.utilcode.util.ColorUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * des:所有Activity都要继承
 */
public abstract class BaseActivity extends QuickActivity {

    /**
     * 设置状态栏样式
     */
    private boolean isStatusBarTextDark = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isStatusBarTextDark is read only here, so initStatusBar takes effect only if it runs before this
        // point. Later calls do not restyle the bar.
        StatusBarUtils.translucentStatusBar(this, true, isStatusBarTextDark);
        // The status-bar container is optional: layouts without rl_status_bar skip the padding
        // step.
        RelativeLayout rlStatusBar = findViewById(R.id.rl_status_bar);
        if (rlStatusBar != null) {
            StatusBarUtils.setTitleBarPadding(this, rlStatusBar);
        }
        // Fields filled by ARouter injection are set only here, after super.onCreate has returned,
        // so anything super.onCreate runs still sees them unset.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected boolean isUseEventBus() {
        // Returning true asks QuickActivity to use the event bus for every subclass, which is what
        // the onEventMainThread subscriber below is for.
        return true;
    }

    /**
     * 设置状态栏样式
     */
    protected void initStatusBar(boolean isTextDark) {
        isStatusBarTextDark = isTextDark;
    }

    @Override
    protected void getIntentData(Intent intent) {
    }

    @Override
    protected void initPUserInfo() {
    }

    @Subscribe
    public void onEventMainThread(String event) {
    }

    /**
     * 初始化title，子类可直接调用或不实现自己处理
     *
     * @param title 传入的titile名称
     */
    protected void initTitle(String title) {
        // Both title-bar views are optional; a missing id is skipped, so layouts without the
        // default bar just get no title or back handling.
        TextView tvCenterTitle = findViewById(R.id.center_title);
        if (tvCenterTitle != null) {
            tvCenterTitle.setText(title);
        }
        RelativeLayout rlBack = findViewById(R.id.rl_back);
        if (rlBack != null) {
            // The back container calls finish() directly, so a subclass's onBackPressed override
            // does not run when it is tapped.
            rlBack.setOnClickListener(v -> finish());
        }
    }

    protected void initRightTextTitle(String titile) {
        TextView rightTitle = findViewById(R.id.right_title);
        // Null or empty text leaves the right title as it was, hidden if it started hidden;
        // otherwise, for example "Save" is shown in the theme color at 16sp.
        if (rightTitle != null && !TextUtils.isEmpty(titile)) {
            rightTitle.setText(titile);
            rightTitle.setTextColor(ColorUtils.getColor(R.color.theme));
            rightTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            rightTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the CallServer requests whose sign is mActivity, tying their lifetime to this
        // screen.
        CallServer.getRequestInstance().cancelBySign(mActivity);
    }

    /**
     * 主要的区别是按钮颜色
     */
    protected void showTwoDialog(String title, String msg, int resultColor, String left, String right, QuickActivity.IDialogListener listener) {
        // Identical to the next overload, except that the color fixed there as color_333333 comes
        // from resultColor here. The flag argument is !TextUtils.isEmpty(title), so a null or ""
        // title passes false.
        showTwoBtnDialog(title, msg, left, right, R.color.color_999999, R.color.main_color,
                0, 0, R.color.black, resultColor,
                !TextUtils.isEmpty(title), listener, null);
    }

    protected void showTwoDialog(String title, String msg, String left, String right, QuickActivity.IDialogListener listener) {
        showTwoBtnDialog(title, msg, left, right, R.color.color_999999, R.color.main_color,
                0, 0, R.color.black, R.color.color_333333,
                !TextUtils.isEmpty(title), listener, null);
    }

    public void showToast(String msg) {
        // Every message uses Toast.LENGTH_LONG through the app's custom toast helper.
        ToastUtils.showCustom(this, msg, Toast.LENGTH_LONG);
    }

    protected void openActivity(Class<?> pClass) {
        // Calls made while the activity is finishing are dropped silently, and no intent is sent.
        if (!isFinishing())
            openActivity(pClass, null);
    }

    protected void openActivity(Class<?> pClass, Bundle pBundle) {
        if (!isFinishing()) {
            Intent intent = new Intent(this, pClass);
            // With SINGLE_TOP, if the target is already on top of the task, that instance gets the
            // intent in onNewIntent and no new instance is created.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // A null bundle just means the intent carries no extras.
            if (pBundle != null) {
                intent.putExtras(pBundle);
            }
            startActivity(intent);
        }
    }

    protected void openActivityForResult(Class<?> pClass, int request) {
        if (!isFinishing())
            openActivityForResult(pClass, null, request);
    }

    protected void openActivityForResult(Class<?> pClass, Bundle pBundle, int request) {
        if (!isFinishing()) {
            Intent intent = new Intent(this, pClass);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (pBundle != null) {
                intent.putExtras(pBundle);
            }
            // The result comes back to this activity's onActivityResult with the given request
            // code.
            startActivityForResult(intent, request);
        }
    }


    protected void openActivity(String action) {
        if (!isFinishing())
            openActivity(action, null);
    }

    protected void openActivity(String action, Bundle pBundle) {
        if (!isFinishing()) {
            // Implicit intent: the system resolves the action to a component, and if nothing
            // matches, startActivity throws ActivityNotFoundException.
            Intent intent = new Intent(action);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (pBundle != null) {
                intent.putExtras(pBundle);
            }
            startActivity(intent);
        }
    }

    public void openWebActivity(String name, String link) {
        if (!isFinishing()) {
            // The extras are stored under the keys "title" and "link"; either value may be null.
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            Bundle bundle = new Bundle();
            bundle.putString("title", name);
            bundle.putString("link", link);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * 路由方式跳转
     *
     * @param path ARouter路由路径
     */
    public void routeActivity(String path) {
        // Unlike the openActivity helpers, route navigation is not skipped while finishing and
        // sets no intent flags.
        ARouter.getInstance().build(path).navigation();
    }

    /**
     * 路由方式跳转并传递参数
     *
     * @param path   ARouter路由路径
     * @param bundle 传递的数据
     */
    public void routeActivity(String path, Bundle bundle) {
        // The bundle is added to the route's extras through with(bundle).
        ARouter.getInstance().build(path).with(bundle).navigation();
    }
}
