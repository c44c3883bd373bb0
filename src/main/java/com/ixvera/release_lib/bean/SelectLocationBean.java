/*
 * Wraps one PoiItem, fixed at construction, with a mutable selection flag that starts false, so a
 * list can track a single choice.
 */
package com.ixvera.release_lib.bean;

import com.amap.api.services.core.PoiItem;

/**
 * 附近的地点：高德地点搜索给出的 PoiItem，select 表示是否选中。
 */
public class SelectLocationBean {
    private final PoiItem poiItem;
    private boolean select;

    public SelectLocationBean(PoiItem poiItem) {
        this.poiItem = poiItem;
    }

    public PoiItem getPoiItem() {
        return poiItem;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
