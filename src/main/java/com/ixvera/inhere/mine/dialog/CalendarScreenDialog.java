/*
 * Bottom dialog with two date pickers. Confirm dismisses, formats both pickers as text and passes
 * them to the listener if one is set; cancel closes with no callback.
 */
package com.ixvera.inhere.mine.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;

import com.ixvera.inhere.mine.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * 按日期筛选：选开始和结束日期（默认本月 1 日到今天），确定后以 yyyy-MM-dd 回调。
 */
public class CalendarScreenDialog extends AlertDialog {

    /**
     * May stay null; confirm checks it before calling.
     */
    private setOnCalendarListener mListener;

    public CalendarScreenDialog(Activity activity) {
        super(activity, R.style.dialog_custom);
    }

    public void setOnCalendarListener(setOnCalendarListener listener) {
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_calendar_screen);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        final DatePicker dpStart = findViewById(R.id.dp_start);
        final DatePicker dpEnd = findViewById(R.id.dp_end);
        Calendar today = Calendar.getInstance();
        // Only the start picker is moved, to day 1 of the current month; the end picker keeps its
        // own default. Calendar months are 0-based like DatePicker's, so no conversion is needed
        // here.
        dpStart.updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), 1);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    // Start and end are passed exactly as picked; nothing checks that start comes
                    // before end.
                    mListener.OnCalendarListener(date(dpStart), date(dpEnd));
                }
            }
        });
    }

    private static String date(DatePicker picker) {
        // getMonth is 0-based, hence +1: month index 2 and day 5 give -03-05. Locale.US keeps
        // ASCII digits whatever the device language.
        return String.format(Locale.US, "%04d-%02d-%02d", picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth());
    }

    public interface setOnCalendarListener {
        void OnCalendarListener(String dateStart, String dateEnd);
    }
}
