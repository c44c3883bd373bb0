/*
 * Shows a small white bubble menu with an action entry and a share entry. The action entry reads
 * "delete" when the current account's user id equals the given user_id and "report" otherwise; on
 * click the dialog closes and calls delete() or report(1, null) on the listener. The share entry
 * closes the dialog and calls share().
 */
package com.ixvera.home_lib.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixvera.home_lib.R;
import com.ixvera.inhere.base.manager.AccountManger;
import com.blankj.utilcode.util.ConvertUtils;
import com.lxj.xpopup.core.BubbleAttachPopupView;

@SuppressLint("ViewConstructor")
public class ReportDialog extends BubbleAttachPopupView {

    private TextView tv_report;

    private String user_id = "";
    private ReportListener reportListener;

    public ReportDialog(@NonNull Context context, String user_id, ReportListener reportListener) {
        super(context);
        this.user_id = user_id;
        this.reportListener = reportListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_report;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        setBubbleBgColor(Color.WHITE);
        setBubbleRadius(ConvertUtils.dp2px(8));
        setArrowWidth(ConvertUtils.dp2px(4));
        setArrowHeight(ConvertUtils.dp2px(4));


        tv_report = findViewById(R.id.tv_report);

        // TextUtils.equals also returns true when both ids are null.
        if (TextUtils.equals(AccountManger.getInstance().getUserId(), user_id))
            tv_report.setText("删除");
        else
            tv_report.setText("举报");

        tv_report.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

                if (null != reportListener) {

                    // The branch is chosen from the label set in onCreate, so it always follows
                    // the same ownership check.
                    if ("删除".equals(tv_report.getText().toString())) {
                        reportListener.delete();
                    } else
                        reportListener.report(1, null);

                }
            }
        });
        findViewById(R.id.tv_share).setOnClickListener(view -> {
            dismiss();

            if (null != reportListener) {
                reportListener.share();
            }
        });
    }


    public interface ReportListener {
        /**
         * This dialog always calls it with type 1 and null content.
         */
        void report(int type, String content);

        void delete();

        void share();
    }
}
