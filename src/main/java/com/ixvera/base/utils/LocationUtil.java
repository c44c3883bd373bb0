/*
 * Checks whether the system has GPS or network location turned on.
 */
package com.ixvera.base.utils;

import android.content.Context;
import android.location.LocationManager;

/**
 * 定位服务。
 */
public class LocationUtil {

    /**
     * GPS 或网络定位任一打开即为 true。
     */
    public static boolean isLocServiceEnable(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only these two providers are checked; when GPS is on, the network provider is not
        // queried.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
