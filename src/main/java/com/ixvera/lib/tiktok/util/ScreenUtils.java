/*
 * Hides the soft keyboard for one EditText through the blankj KeyboardUtils.
 */
package com.ixvera.lib.tiktok.util;

import android.app.Activity;
import android.widget.EditText;

import com.blankj.utilcode.util.KeyboardUtils;

public class ScreenUtils {

    /** 收起输入框的软键盘。 */
    public static void closeKeybord(EditText editText, Activity activity) {
        // The single-type import makes KeyboardUtils here mean the blankj class, not the
        // same-named class in this package.
        KeyboardUtils.hideSoftInput(editText);
    }
}
