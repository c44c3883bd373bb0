// Stand-in for AMap 3D map's LatLng (com.amap.api.maps.model), which no served jar here holds.
package com.amap.api.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
