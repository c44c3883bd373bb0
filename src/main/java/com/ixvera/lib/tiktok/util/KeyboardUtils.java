/*
 * Thin wrappers over the blankj KeyboardUtils; the library calls use full names because this class
 * has the same simple name.
 */
package com.ixvera.lib.tiktok.util;

import android.app.Activity;
import android.widget.EditText;

/**
 * 软键盘：弹出到输入框、收起当前页面的键盘（交给 blankj 的 KeyboardUtils）。
 */
public class KeyboardUtils {

    public static void showInput(EditText et, Activity activity) {
        com.blankj.utilcode.util.KeyboardUtils.showSoftInput(et);
    }

    public static void hideInput(Activity activity) {
        com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(activity);
    }
}
