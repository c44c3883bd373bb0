/*
 * Shows a bottom sheet of share targets. Each of the four entries passes its ShareType to the
 * callback, if one was given, and then closes the sheet; the close icon only closes it, without
 * calling the callback.
 */
package com.ixvera.home_lib.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixvera.home_lib.R;
import com.lxj.xpopup.core.BottomPopupView;

public class ShareDialog extends BottomPopupView {

    private ImageView iv_close;
    private CallBack callBack;
    private TextView tv_wx, tv_quan;

    public ShareDialog(@NonNull Context context, CallBack callBack) {
        super(context);
        this.callBack = callBack;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_share;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        iv_close = findViewById(R.id.iv_close);
        // Closing this way calls no callback, so the caller gets no notice of a cancel.
        iv_close.setOnClickListener(view -> ShareDialog.this.dismiss()
        );

        tv_wx = findViewById(R.id.tv_wx);
        tv_wx.setOnClickListener(view -> {
            // A null callback is allowed; the tap then only closes the sheet.
            if (null != callBack)
                callBack.share(ShareType.WX);
            ShareDialog.this.dismiss();
        });
        tv_quan = findViewById(R.id.tv_quan);
        tv_quan.setOnClickListener(view -> {
            if (null != callBack)
                callBack.share(ShareType.Quan);
            ShareDialog.this.dismiss();
        });

        findViewById(R.id.tv_qq).setOnClickListener(view -> {
            if (null != callBack)
                callBack.share(ShareType.QQ);
            ShareDialog.this.dismiss();
        });


        findViewById(R.id.tv_qqz).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != callBack)
                    callBack.share(ShareType.QQZ);
                ShareDialog.this.dismiss();
            }
        });

    }

    /**
     * One value for each share entry in the sheet, passed to CallBack.share.
     */
    public enum ShareType {
        QQ, QQZ, WX, Quan
    }

    /**
     * Implemented by the caller to carry out the share for the chosen target.
     */
    public interface CallBack {
        void share(ShareType shareType);
    }
}
