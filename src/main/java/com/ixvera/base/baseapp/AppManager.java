/*
 * Closes every activity through one shared instance, then ends the process unless the caller asks
 * to stay in the background.
 */
package com.ixvera.base.baseapp;

import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * 退出应用：关闭所有页面；isBackground 为 false 时再结束进程。
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void AppExit(Context context, boolean isBackground) {
        ActivityUtils.finishAllActivities();
        if (!isBackground) {
            // Exit code 0 ends the whole process, so no code after this line runs.
            System.exit(0);
        }
    }
}
