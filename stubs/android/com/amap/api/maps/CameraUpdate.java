// Stand-in for AMap 3D map's CameraUpdate (com.amap.api.maps), which no registry here can run: the
// camera position AMap.moveCamera goes to.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdate {
    final CameraPosition cameraPosition;

    CameraUpdate(CameraPosition cameraPosition) {
        this.cameraPosition = cameraPosition;
    }
}
