/*
 * Forwards each activity lifecycle call the MapView needs (create, resume, pause, save state,
 * destroy) to it, after the matching super call. The map setup in onCreate depends on
 * getBundleData having stored the bean and initViewsAndEvents having found the map view.
 */
package com.ixvera.home_lib.ui;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.ixvera.home_lib.R;
import com.ixvera.home_lib.bean.InhereDetBean;
import com.ixvera.inhere.base.BaseActivity;

/**
 * 印记的位置：地图以它为中心并标出，下方是地址。印记由详情页以 Parcelable "date" 传入。
 */
public class NavigationActivity extends BaseActivity {
    private MapView mapView;
    private InhereDetBean inhereDetBean;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_navigation;
    }

    @Override
    protected void getBundleData(Bundle extras) {
        super.getBundleData(extras);
        // The bean must be present under the key "date"; onCreate reads its coordinates and
        // address without a null check.
        inhereDetBean = extras.getParcelable("date");
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("印记位置");
        mapView = findViewById(R.id.mv_map);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes the saved state so the map can restore itself; it comes before getMap and any
        // camera or marker calls.
        mapView.onCreate(savedInstanceState);
        LatLng place = new LatLng(inhereDetBean.getLatitude(), inhereDetBean.getLongitude());
        AMap aMap = mapView.getMap();
        // Centres the camera on the post at zoom level 15 with no tilt and no rotation.
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(place, 15, 0, 0)));
        // The marker icon is decoded from the ic_map_point mipmap each time the screen is created.
        aMap.addMarker(new MarkerOptions().position(place)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_map_point))));
        ((TextView) findViewById(R.id.tv_address)).setText(inhereDetBean.getAddress());
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
