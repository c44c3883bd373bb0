// Stand-in for AMap 3D map's Marker (com.amap.api.maps.model), which no served jar here holds: a
// marker on the map, carrying the caller's object.
package com.amap.api.maps.model;

public final class Marker {
    private final LatLng position;
    private Object object;

    public Marker(MarkerOptions options) {
        position = options.getPosition();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }
}
