/*
 * Short toasts built on the application context, shown either at the default position or centred.
 */
package com.ixvera.base.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 提示文字。show 用系统默认位置，showCustom 显示在屏幕中间。
 */
public class ToastUtils {

    public static void show(Context context, String msg) {
        // The application context keeps the toast from holding a reference to an Activity.
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showCustom(Context context, String msg) {
        showCustom(context, msg, Toast.LENGTH_SHORT);
    }

    /**
     * duration 取 Toast.LENGTH_SHORT(0) 或 Toast.LENGTH_LONG(1)。
     */
    public static void showCustom(Context context, String msg, int duration) {
        Toast toast = Toast.makeText(context.getApplicationContext(), msg, duration);
        // Centres the toast with no offset.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
