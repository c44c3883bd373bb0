// Stand-in for AMap 3D map's BitmapDescriptorFactory (com.amap.api.maps.model), which no served
// jar here holds.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }
}
