/*
 * A dialog for entering a six-digit pay password. Confirm passes the entered value to the caller's
 * setClick callback and closes the dialog only when exactly six characters are present. A separate
 * link routes to the pay-password change screen. The soft keyboard is requested when the dialog
 * shows and hidden from the top activity whenever dismiss runs, which covers cancel, back and a
 * successful confirm.
 */
package com.ixvera.inhere.base.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.inhere.base.R;
import com.ixvera.inhere.base.tablayout.PasswordView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;

public class PasswordDialog extends AlertDialog {

    Context mContext;

    private PasswordView passwordView;

    /**
     * Callers must pass a non-null callback, because confirm invokes it without checking.
     */
    private setClick mClick;


    public PasswordDialog(Context context, setClick clicks) {
        super(context, R.style.dialog_custom);
        mContext = context;
        mClick = clicks;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_password_dialog_layout);
        TextView tvPassword = findViewById(R.id.tv_password);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        passwordView = findViewById(R.id.et_text);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any other length is ignored, so with five digits entered the dialog stays open
                // and the callback is not called.
                if (passwordView.getPassword().length() == 6) {
                    // 6位密码正常操作
                    mClick.onClickListeners(passwordView.getPassword());
                    dismiss();
                }
            }
        });
        tvPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the SMS check of the pay-password change (modifyType 2, isModify 1), which
                // leads on to setting a new pay password.
                Bundle bundle = new Bundle();
                bundle.putInt("modifyType", 2);
                bundle.putInt("isModify", 1);
                ARouter.getInstance().build("/settings/modifyPwd").with(bundle).navigation();
               }
        });

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the input method attach to this window, so the
        // keyboard can serve the password field.
        getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        //设置返回键可以生效
        setOnKeyListener(new OnKeyListener() {
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Any back-key event is consumed by returning true and closes the dialog through
                // the overridden dismiss, so the keyboard is hidden as well.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // The keyboard is requested after super.show, so the dialog window is already visible.
        KeyboardUtils.showSoftInput();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Hides the keyboard through the top activity rather than this dialog's window.
        KeyboardUtils.hideSoftInput(ActivityUtils.getTopActivity());
    }

    public void close(View view) {
        dismiss();
    }

    /**
     * When confirm calls onClickListeners, it always passes a six-character string, because of the
     * length check above.
     */
    public interface setClick {
        void onClickListeners(String pwd);
    }

}
