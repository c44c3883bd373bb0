// Stand-in for AMap 3D map's MapView (com.amap.api.maps), a map renderer (the served 3dmap needs
// native OpenGL). A plain grey surface with no tiles: its AMap's markers are icons laid out around
// the camera's target (Web Mercator, 256 dp world at zoom 0, anchored at their bottom centre), and
// tapping one reaches the marker click listener. Layouts use com.amap.api.maps.MapView.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);

    public MapView(Context context) {
        super(context);
        setBackgroundColor(0xFFE5E3DF);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFE5E3DF);
    }

    public AMap getMap() {
        return map;
    }

    // The original's renderer follows the host's lifecycle; this one has nothing to start or stop.
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        CameraPosition camera = map.getCameraPosition();
        double scale = 256 * getResources().getDisplayMetrics().density * Math.pow(2, camera.zoom);
        for (int i = 0; i < getChildCount(); i++) {
            View icon = getChildAt(i);
            LatLng position = ((Marker) icon.getTag()).getPosition();
            icon.setTranslationX((float) (getWidth() / 2.0 + (x(position) - x(camera.target)) * scale - icon.getWidth() / 2.0));
            icon.setTranslationY((float) (getHeight() / 2.0 + (y(position) - y(camera.target)) * scale - icon.getHeight()));
        }
    }

    /** Web Mercator x and y as fractions of the world's size. */
    private static double x(LatLng point) {
        return (point.longitude + 180) / 360;
    }

    private static double y(LatLng point) {
        double sin = Math.sin(Math.toRadians(point.latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
