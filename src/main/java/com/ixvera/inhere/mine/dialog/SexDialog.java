/*
 * Shows a bottom sheet with three sex options and a cancel row. Tapping an option closes the
 * dialog and passes that row's visible text to the setClick callback. Cancel only closes the
 * dialog. onCreate sets the content view first, then pins the window to the bottom at full width.
 */
package com.ixvera.inhere.mine.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixvera.inhere.mine.R;

/**
 * 选择性别：回调所点的文字（男、女、保密），资料页按这些文字换成 "1"、"2"、"0" 提交。
 */
public class SexDialog extends AlertDialog {

    /**
     * Receives the chosen text; it is called without a null check, so the constructor must be
     * given a non-null listener.
     */
    private setClick mClick;

    public SexDialog(Activity activity, setClick clicks) {
        super(activity, R.style.dialog_custom);
        mClick = clicks;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sex);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        View.OnClickListener choose = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback means the dialog is already closing when the
                // callback runs, so the callback can open another dialog or page.
                dismiss();
                // The value passed is the label text from dialog_sex, not an id, so renaming a
                // label changes what callers receive.
                mClick.onClickListener(((TextView) v).getText().toString());
            }
        };
        findViewById(R.id.tv_man).setOnClickListener(choose);
        findViewById(R.id.tv_woman).setOnClickListener(choose);
        findViewById(R.id.tv_secret).setOnClickListener(choose);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface setClick {
        void onClickListener(String sex);
    }
}
