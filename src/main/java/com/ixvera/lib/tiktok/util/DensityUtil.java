/*
 * Returns the screen height in pixels, taken from the blankj ScreenUtils helper.
 */
package com.ixvera.lib.tiktok.util;

import android.app.Activity;

import com.blankj.utilcode.util.ScreenUtils;

public class DensityUtil {

    /** 屏幕高度（像素）。 */
    public static int getScreenHeight(Activity activity) {
        return ScreenUtils.getScreenHeight();
    }
}
