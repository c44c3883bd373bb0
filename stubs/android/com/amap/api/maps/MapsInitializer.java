// Stand-in for AMap 3D map's MapsInitializer (com.amap.api.maps): the served 3dmap 8.0.0 lacks
// updatePrivacyShow/Agree and needs native OpenGL. Keeps the privacy flags that the original wants
// set before a map is used; the stand-in map (MapView) sends nothing anywhere, so it does not check them.
// The consent is one for the whole AMap SDK, so it is handed on to the served location SDK, which refuses
// to make an AMapLocationClient without it, and to the served search SDK, which refuses to search without it.
package com.amap.api.maps;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.ServiceSettings;

public final class MapsInitializer {
    private static boolean privacyContained;
    private static boolean privacyShown;
    private static boolean privacyAgreed;

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContained = isContains;
        privacyShown = isShow;
        AMapLocationClient.updatePrivacyShow(context, isContains, isShow);
        ServiceSettings.updatePrivacyShow(context, isContains, isShow);
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
        AMapLocationClient.updatePrivacyAgree(context, isAgree);
        ServiceSettings.updatePrivacyAgree(context, isAgree);
    }
}
