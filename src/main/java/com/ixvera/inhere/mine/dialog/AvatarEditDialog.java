/*
 * Bottom dialog with album, camera and cancel. Each click dismisses first, then the album or
 * camera callback runs, so the callback can open the gallery or camera once the dialog is closed.
 */
package com.ixvera.inhere.mine.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.ixvera.inhere.mine.R;

/**
 * 换头像：从相册选择、拍照或取消。选中一项先关闭对话框再回调。
 */
public class AvatarEditDialog extends AlertDialog {

    private setClick mClick;

    public AvatarEditDialog(Activity activity, setClick clicks) {
        // Uses the custom dialog style.
        super(activity, R.style.dialog_custom);
        mClick = clicks;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_avatar_edit);
        // Window gravity and size are set after setContentView, pinning the dialog to the bottom
        // at full width with height fitted to content.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.tv_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // mClick is called with no null check, so the constructor must get a non-null
                // listener.
                mClick.onSelect();
            }
        });
        findViewById(R.id.tv_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mClick.onCamera();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses; no callback fires, so the caller is not told.
                dismiss();
            }
        });
    }

    public interface setClick {
        void onSelect();

        void onCamera();
    }
}
