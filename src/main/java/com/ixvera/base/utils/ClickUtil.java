/*
 * Shared click throttle: one static timestamp covers every caller in the app.
 */
package com.ixvera.base.utils;

import android.os.SystemClock;

/**
 * 防重复点击：距上一次被接受的点击不到 800 毫秒时返回 false。
 */
public class ClickUtil {

    private static final long MIN_INTERVAL = 800;
    /**
     * Starting at minus the interval lets the very first click through, since elapsed time is
     * never negative.
     */
    private static long lastClickTime = -MIN_INTERVAL;

    public static boolean canClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
