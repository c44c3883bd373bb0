/*
 * Bottom dialog sharing one click handler across album, camera and cancel. Each click dismisses,
 * and any click other than cancel maps its view id to a SelectType for the callback.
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
 * 认证视频的来源：从相册选（Album）或用摄像头录（Camera），回调所选的一种。
 */
public class SelectVideoTypeDialog extends AlertDialog {

    private setClick mClick;

    public SelectVideoTypeDialog(Activity activity, setClick clicks) {
        super(activity, R.style.dialog_custom);
        mClick = clicks;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_video_type);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        View.OnClickListener choose = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Cancel is filtered first; any other id that is not tv_album becomes Camera, so a
                // new button wired to this handler would report Camera.
                if (v.getId() != R.id.tv_cancel) {
                    // mClick has no null check, so the constructor must get a non-null listener.
                    mClick.onClickListener(v.getId() == R.id.tv_album ? SelectType.Album : SelectType.Camera);
                }
            }
        };
        findViewById(R.id.tv_album).setOnClickListener(choose);
        findViewById(R.id.tv_camera).setOnClickListener(choose);
        findViewById(R.id.tv_cancel).setOnClickListener(choose);
    }

    public enum SelectType {
        Album, Camera
    }

    public interface setClick {
        void onClickListener(SelectType type);
    }
}
