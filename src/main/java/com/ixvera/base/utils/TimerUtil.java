/*
 * Counts down 60 seconds on one TextView, disabling it and showing the remaining seconds each
 * tick, then restoring its original text.
 */
package com.ixvera.base.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮的 60 秒倒计时：计时中按钮不可点并显示剩余秒数，结束后恢复原文字。
 */
public class TimerUtil {

    private static final long TOTAL_MILLIS = 60 * 1000;
    private final TextView mTextView;

    public TimerUtil(TextView textView) {
        mTextView = textView;
    }

    public void timers() {
        // The original text is captured before the countdown so onFinish can restore it.
        CharSequence text = mTextView.getText();
        mTextView.setEnabled(false);
        new CountDownTimer(TOTAL_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 999 rounds up, so 59001 ms shows "60s" and 1 ms shows "1s" rather than
                // "0s".
                mTextView.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                mTextView.setText(text);
                mTextView.setEnabled(true);
            }
        }.start();
    }
}
