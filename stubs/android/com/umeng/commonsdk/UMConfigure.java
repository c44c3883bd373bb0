// Stand-in for UMeng's UMConfigure (com.umeng.commonsdk, analytics and share set-up). The served
// com.umeng.umsdk:common checks the version of the UMeng share SDK beside it, which is a stand-in here
// (com.umeng.socialize), and toasts a warning on every start; it also wants its umeng-asms library.
// It keeps the app key it is given.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static String appKey;

    public static void init(Context context, String key, String channel, int deviceType, String pushSecret) {
        appKey = key;
    }
}
