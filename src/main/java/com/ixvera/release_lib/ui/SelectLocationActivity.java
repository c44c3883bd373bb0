/*
 * Shows nearby places and returns the one the user picks. initViewsAndEvents sets the titles, the
 * adapter and a click listener that keeps one item selected, then starts an asynchronous AMap POI
 * search whose first page of results is added to the adapter. The confirm button scans the adapter
 * for the selected item and finishes with it, or shows a toast when nothing is selected.
 */
package com.ixvera.release_lib.ui;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.ixvera.base.utils.SPObjectUtils;
import com.ixvera.inhere.base.BaseActivity;
import com.ixvera.inhere.base.bean.MyLocationBean;
import com.ixvera.release_lib.R;
import com.ixvera.release_lib.R2;
import com.ixvera.release_lib.adapter.SelectLocationAdapter;
import com.ixvera.release_lib.bean.SelectLocationBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择位置：列出最近一次定位（首页保存的 "location"，没有时用首页的默认坐标）附近的地点，
 * 单选后"确定"以 Parcelable "poiItem"（高德 PoiItem）返回。
 */
public class SelectLocationActivity extends BaseActivity {

    @BindView(R2.id.rv_content)
    RecyclerView rvContent;

    private SelectLocationAdapter locationAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_select_location;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("选择位置");
        initRightTextTitle("确定");
        rvContent.setAdapter(locationAdapter = new SelectLocationAdapter());
        // Clearing every flag before setting the clicked one leaves exactly one selected, and
        // notifyDataSetChanged redraws both the old and the new choice.
        locationAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (SelectLocationBean bean : locationAdapter.getData()) {
                bean.setSelect(false);
            }
            locationAdapter.getData().get(position).setSelect(true);
            locationAdapter.notifyDataSetChanged();
        });
        search();
    }

    @OnClick(R2.id.right_title)
    public void onClick(View view) {
        // Returns the first selected item, and the click listener keeps at most one selected.
        for (SelectLocationBean bean : locationAdapter.getData()) {
            if (bean.isSelect()) {
                Intent intent = new Intent();
                intent.putExtra("poiItem", bean.getPoiItem());
                setResult(RESULT_OK, intent);
                finish();
                return;
            }
        }
        toast("请选择位置");
    }

    /**
     * 附近地点：高德地点搜索，以该点为中心、由近到远
     */
    private void search() {
        MyLocationBean location = SPObjectUtils.getInstance().readObject("location", MyLocationBean.class);
        // Without a saved location the search centres on the fixed point (28.12, 112.59).
        LatLonPoint point = new LatLonPoint(location == null ? 28.12 : location.getLatitude(), location == null ? 112.59 : location.getLongitude());
        PoiSearch.Query query = new PoiSearch.Query("", "");
        // Only one page of at most 30 places is requested, and no further pages are loaded.
        query.setPageSize(30);
        try {
            PoiSearch poiSearch = new PoiSearch(this, query);
            // A circle of 1000 metres around the point.
            poiSearch.setBound(new PoiSearch.SearchBound(point, 1000));
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult result, int code) {
                    // On failure or a null result nothing is added and no message is shown.
                    if (code == AMapException.CODE_AMAP_SUCCESS && result != null) {
                        List<SelectLocationBean> beans = new ArrayList<>();
                        for (PoiItem poiItem : result.getPois()) {
                            beans.add(new SelectLocationBean(poiItem));
                        }
                        locationAdapter.addNewData(beans);
                    }
                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int code) {
                }
            });
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            toast(e.getErrorMessage());
        }
    }
}
