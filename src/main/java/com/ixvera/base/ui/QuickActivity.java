/*
 * Base activity whose onCreate fixes an order: layout, view binding, intent data, EventBus, user
 * info, and finally the subclass setup; onDestroy closes dialogs and undoes registration and
 * binding. It keeps at most one loading dialog and one confirm dialog per activity, and
 * QuickFragment reaches these through its host.
 */
package com.ixvera.base.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.ixvera.base.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 所有页面的基类：onCreate 里依次设置布局、绑定 ButterKnife（页面自带的 *_ViewBinding）、
 * 交出 Intent 数据、按需注册 EventBus，最后调用 initViewsAndEvents()。
 * 另提供 toast、加载框和两个按钮的确认框，QuickFragment 也用这里的实现。
 */
public abstract class QuickActivity extends AppCompatActivity {

    protected Activity mActivity;
    private Unbinder mUnbinder;
    private ProgressDialog mProgressDialog;
    private AlertDialog mQuickDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept as a field so subclasses and attached fragments can use the activity as a plain
        // Activity.
        mActivity = this;
        setContentView(getContentViewLayoutID());
        // Binding must follow setContentView, since the bound views are looked up in the layout
        // just set.
        mUnbinder = ButterKnife.bind(this);
        // Bundle data is handed over only when extras exist, while getIntentData always runs, even
        // for an intent without extras.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            getBundleData(extras);
        }
        getIntentData(getIntent());
        // Registration comes before initViewsAndEvents, so events posted during setup can already
        // be received.
        if (isUseEventBus()) {
            EventBus.getDefault().register(this);
        }
        initPUserInfo();
        initViewsAndEvents();
    }

    @Override
    protected void onDestroy() {
        // Dialogs are closed before the window goes away, which avoids a leaked-window error.
        hideProgress();
        dismissQuickDialog();
        // isUseEventBus must return the same value here as in onCreate, because unregistering
        // depends on it again.
        if (isUseEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        // Releases the view bindings; this needs the mUnbinder set in onCreate.
        mUnbinder.unbind();
        super.onDestroy();
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents();

    protected void getBundleData(Bundle extras) {
    }

    protected void getIntentData(Intent intent) {
    }

    protected boolean isUseEventBus() {
        return false;
    }

    protected void initPUserInfo() {
    }

    /**
     * 状态栏相关的钩子：返回 true 的页面自己给内容留出状态栏高度，
     * 其余页面由 BaseActivity 给 rl_status_bar 加上边距。
     */
    protected boolean setStatusBarTrans() {
        return false;
    }

    protected void setStatusBarView() {
    }

    /**
     * 是否使用布局里的默认标题栏（VideoPlayActivity 全屏播放时返回 false）。
     */
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }

    public void toast(String msg) {
        ToastUtils.show(this, msg);
    }

    public void showProgress() {
        // The dialog is built once and reused for later calls; touching outside does not close it.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("加载中...");
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.show();
    }

    public void hideProgress() {
        // Does nothing when the dialog was never built or is already hidden.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void dismissQuickDialog() {
        // Does nothing unless a confirm dialog is currently showing.
        if (mQuickDialog != null && mQuickDialog.isShowing()) {
            mQuickDialog.dismiss();
        }
    }

    public void showTwoBtnDialog(String msg, String left, String right, IDialogListener listener) {
        // Shorthand with no title, default colors and sizes, and no dismiss listener; listener
        // must be non-null because both buttons call it.
        showTwoBtnDialog(null, msg, left, right, 0, 0, 0, 0, 0, 0, false, listener, null);
    }

    /**
     * 两个按钮的确认框。颜色为 0 时用默认颜色，字号（sp）为 0 时用默认字号；
     * 点任一按钮先关闭对话框，再回调 listener。
     */
    public void showTwoBtnDialog(String title, String msg, String left, String right,
                                 int leftColor, int rightColor, int leftTextSize, int rightTextSize,
                                 int titleColor, int msgColor, boolean showTitle,
                                 IDialogListener listener, DialogInterface.OnDismissListener dismissListener) {
        // Closing any earlier dialog first keeps mQuickDialog pointing at the only one on screen.
        dismissQuickDialog();
        // The left text goes on the negative button and the right text on the positive one, which
        // decides where each appears.
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setMessage(tint(msg, msgColor))
                .setNegativeButton(left, (dialog, which) -> listener.leftClick())
                .setPositiveButton(right, (dialog, which) -> listener.rightClick())
                .setOnDismissListener(dismissListener);
        if (showTitle) {
            builder.setTitle(tint(title, titleColor));
        }
        // show() creates the buttons, so the styling below must come after it; getButton returns
        // null before that.
        mQuickDialog = builder.show();
        style(mQuickDialog.getButton(DialogInterface.BUTTON_NEGATIVE), leftColor, leftTextSize);
        style(mQuickDialog.getButton(DialogInterface.BUTTON_POSITIVE), rightColor, rightTextSize);
    }

    private CharSequence tint(String text, int colorRes) {
        // A null text or a zero color resource returns the text unchanged, so the theme color
        // applies.
        if (text == null || colorRes == 0) {
            return text;
        }
        SpannableString span = new SpannableString(text);
        // The span covers the whole string, from 0 to its length.
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, colorRes)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    private void style(Button button, int colorRes, int textSizeSp) {
        if (colorRes != 0) {
            button.setTextColor(ContextCompat.getColor(this, colorRes));
        }
        // Only positive sizes change the button; zero or negative keeps the theme size, while 16
        // sets 16 sp.
        if (textSizeSp > 0) {
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        }
    }

    public interface IDialogListener {
        void leftClick();

        void rightClick();
    }
}
