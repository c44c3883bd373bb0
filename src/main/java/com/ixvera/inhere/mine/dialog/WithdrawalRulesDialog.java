/*
 * Shows a title and body text given at construction and closes when the confirm row is tapped. The
 * strings are held in fields and only put into the views in onCreate, because the views do not
 * exist until setContentView runs.
 */
package com.ixvera.inhere.mine.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixvera.inhere.mine.R;

/**
 * 规则说明：标题与多行正文，"我知道了" 关闭。
 */
public class WithdrawalRulesDialog extends AlertDialog {

    private final String mTitle;
    private final String mContent;

    public WithdrawalRulesDialog(Activity activity, String title, String content) {
        super(activity, R.style.dialog_custom);
        mTitle = title;
        mContent = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_withdrawal_rules);
        ((TextView) findViewById(R.id.tv_title)).setText(mTitle);
        ((TextView) findViewById(R.id.tv_content)).setText(mContent);
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm only dismisses the dialog; nothing is reported back to the caller.
                dismiss();
            }
        });
    }
}
