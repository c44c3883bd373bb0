package com.ixvera.release_lib.bean;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

/**
 * 附近的地点（服务器按经纬度给出）：getPoiItem() 把它转成高德的 PoiItem，select 表示是否选中。
 */
public class SelectLocationBean {
    private String id;
    private String title;
    private String snippet;
    private String province;
    private String city;
    private String district;
    private double longitude;
    private double latitude;
    private boolean select;
    private transient PoiItem poiItem;

    public PoiItem getPoiItem() {
        if (poiItem == null) {
            poiItem = new PoiItem(id, new LatLonPoint(latitude, longitude), title, snippet);
            poiItem.setProvinceName(province);
            poiItem.setCityName(city);
            poiItem.setAdName(district);
        }
        return poiItem;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
