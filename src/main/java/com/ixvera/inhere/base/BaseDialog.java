/*
 * Base for the app's dialogs. Each constructor inflates the subclass layout, binds ButterKnife
 * views to the dialog, sets that view as the content, calls initView, then centers the window and
 * stretches it to full width. The one-argument constructor applies NormalDialogStyle, and the
 * other takes a style from the caller.
 */
package com.ixvera.inhere.base;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

public abstract class BaseDialog extends Dialog {

    public Activity mActivity;
    protected View view;

    public BaseDialog(Activity pActivity) {
        super(pActivity, R.style.NormalDialogStyle);
        mActivity = pActivity;
        // getLayoutId and initView run inside the constructor, before subclass field initialisers,
        // so they must not rely on subclass fields.
        view = LayoutInflater.from(mActivity).inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);
        setContentView(view);
        initView();
        setWindow();
    }

    public BaseDialog(Activity pActivity, int style) {
        super(pActivity, style);
        mActivity = pActivity;
        view = LayoutInflater.from(mActivity).inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);
        setContentView(view);
        initView();
        setWindow();
    }

    public void setWindow() {
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            // Only the width is forced to match the parent; the height keeps the window's existing
            // value.
            dialogWindow.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;//定义宽度
            dialogWindow.setAttributes(lp);
        }
    }

    /**
     * 添加布局
     */
    protected abstract int getLayoutId();

    /**
     * 初始化系列函数
     */
    protected abstract void initView();
}
