/*
 * Reads the app's own version name from the PackageManager.
 */
package com.ixvera.base.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用信息。
 */
public class CommonUtil {

    /**
     * 当前版本名（versionName），如 "1.0.0"；取不到时返回 "0"。
     */
    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The checked exception becomes "0", so callers need no try block.
            return "0";
        }
    }
}
