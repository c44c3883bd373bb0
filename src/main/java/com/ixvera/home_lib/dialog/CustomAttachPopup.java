/*
 * Builds its content from the popup_custom_attach layout and wires the single report item once the
 * popup is created; the callback passed at construction may be null.
 */
package com.ixvera.home_lib.dialog;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import com.ixvera.home_lib.R;
import com.lxj.xpopup.core.AttachPopupView;

/**
 * 长按评论弹出的“举报”，点击后关闭并回调。
 */
@SuppressLint("ViewConstructor")
public class CustomAttachPopup extends AttachPopupView {
    private CallBack callBack;

    public CustomAttachPopup(@NonNull Context context, CallBack callBack) {
        super(context);
        this.callBack = callBack;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_custom_attach;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_report).setOnClickListener(v -> {
            // Dismisses before calling back, so the callback runs with the popup already closing;
            // with a null callback the tap only closes it.
            dismiss();
            if (null != callBack) {
                callBack.ballBack();
            }
        });
    }

    public interface CallBack {
        void ballBack();
    }
}
