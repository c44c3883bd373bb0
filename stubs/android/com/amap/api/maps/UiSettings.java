// Stand-in for AMap 3D map's UiSettings (com.amap.api.maps), which no registry here can run: the
// stand-in map draws no zoom controls, so there is nothing to switch.
package com.amap.api.maps;

public class UiSettings {

    public void setZoomControlsEnabled(boolean enabled) {
    }
}
