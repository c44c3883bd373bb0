// Stand-in for UMeng's UMConfigure (com.umeng.commonsdk, analytics and share set-up). The served
// com.umeng.umsdk:common jar fails the JVM's bytecode verifier, so the app could not start under
// Robolectric with it; the share SDK it sets up is a stand-in too. It keeps the app key it is given.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static String appKey;

    public static void init(Context context, String key, String channel, int deviceType, String pushSecret) {
        appKey = key;
    }
}
