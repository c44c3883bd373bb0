/*
 * Shows a map of posts and a paged two-column list of the same posts, both fetched from
 * /api/dynamic/index_map_list around one coordinate. That coordinate is a picked place (poiItem)
 * if one exists, else the last successful one-shot location fix, else fixed values 112.59 / 28.12.
 * searchMap loads every match as map markers, while search loads ten per page into the adapter
 * through the refresh layout. Picking a type or sort order, getting a new fix or picking a place
 * re-runs both queries. Location starts only after fine-location permission is granted and the
 * location service is on; onActivityResult handles the settings screens' returns.
 */
package com.ixvera.home_lib.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.PoiItem;
import com.ixvera.base.utils.ClickUtil;
import com.ixvera.base.utils.LocationUtil;
import com.ixvera.base.utils.SPObjectUtils;
import com.ixvera.home_lib.HomeRequestApi;
import com.ixvera.home_lib.R;
import com.ixvera.home_lib.R2;
import com.ixvera.home_lib.dialog.HomeListPopup;
import com.ixvera.home_lib.ui.search.SearchActivity;
import com.ixvera.inhere.base.BaseFragment;
import com.ixvera.inhere.base.adapter.HomeListAdapter;
import com.ixvera.inhere.base.bean.BaseBean;
import com.ixvera.inhere.base.bean.HomeListBean;
import com.ixvera.inhere.base.bean.ListBean;
import com.ixvera.inhere.base.bean.MyLocationBean;
import com.ixvera.inhere.base.bean.TypeBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseFragment implements OnRefreshLoadMoreListener {


    @BindView(R2.id.mv_map)
    MapView mMapView;


    @BindView(R2.id.rv_content)
    RecyclerView rvContent;
    @BindView(R2.id.tv_loacaion)
    TextView tvLoacaion;
    @BindView(R2.id.tv_search)
    RelativeLayout tvSearch;
    @BindView(R2.id.tv_see)
    TextView tvSee;
    @BindView(R2.id.ll_see)
    LinearLayout llSee;
    @BindView(R2.id.iv_loacation)
    ImageView ivLoacation;
    @BindView(R2.id.tv_type)
    TextView tvType;
    @BindView(R2.id.iv_more)
    ImageView ivMore;
    @BindView(R2.id.tv_store)
    TextView tvStore;
    @BindView(R2.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R2.id.v_line)
    View vLine;


    /**
     * Map controller taken from mMapView once in initViewsAndEvents; every marker, camera and
     * my-location call goes through it.
     */
    private AMap aMap;
    private UiSettings mUiSettings;//定义一个UiSettings对象
    private HomeListAdapter homeListAdapter;
    /**
     * When set, receives the adapter's full data after each successful list reply, but only while
     * a type is selected.
     */
    private HomeListPopup.RefreshData refreshData;
    //定位需要的声明
    public AMapLocationClient mLocationClient = null;//定位发起端
    public AMapLocationClientOption mLocationOption = null;//定位参数
    public AMapLocationListener mLocationListener;//定位监听
    /**
     * Only used to pass a picked place's coordinates in onActivityResult when non-null.
     */
    private HomeListPopup homeListPopup;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViewsAndEvents(View rootView, Bundle savedInstanceState) {


        rvContent.setItemAnimator(null);
        rvContent.setAdapter(homeListAdapter = new HomeListAdapter());
        // The spacing assumes two columns with an 8dp gap.
        rvContent.addItemDecoration(new GridSpacingItemDecoration(2, ConvertUtils.dp2px(8f), true));
        homeListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes the adapter's data list, so "dataId" carries the tapped post's
                // id.
                bundle.putString("dataId", homeListAdapter.getData().get(position).getId());
                ARouter.getInstance().build("/home/InhereDetActivity").with(bundle).navigation();
            }
        });

        // Pushes the location label below the status bar: its top margin becomes the status-bar
        // height plus 16dp, e.g. a 72 px bar plus 48 px (16dp at 3x) gives 120 px.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tvLoacaion.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this) + ConvertUtils.dp2px(16f);
        tvLoacaion.setLayoutParams(layoutParams);
        // The map view must receive onCreate before getMap is used; the other lifecycle overrides
        // below forward the rest of the lifecycle to it.
        mMapView.onCreate(savedInstanceState);// 此方法必须重写


        //初始化地图控制器对象

        if (aMap == null) {
            aMap = mMapView.getMap();
        }



        // initMap turns on the my-location dot before any fix arrives; the camera is moved only by
        // the location listener or a picked place.
        initMap();
        // When the permission is granted and the service is on, initLocation must run before
        // startLocation, because it creates the client. When the service is off, the user is sent
        // to system location settings with request code 1315, which onActivityResult handles.
        XXPermissions.with(this)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // 用户授予了权限
                        if (LocationUtil.isLocServiceEnable(getContext())) {
                            initLocation();
                            mLocationClient.startLocation();//启动定位
                        } else {
                            toast("系统检测到未开启GPS定位服务");
                            //启动系统设置界面
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);

                            startActivityForResult(intent, 1315);
                        }

                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never is true for a permanent denial; the app permission page opened
                        // here returns with XXPermissions.REQUEST_CODE.
                        if (never) {
                            toast("被永久拒绝授权，请手动授予定位权限");
                            // 如果是被永久拒绝就跳转到系统权限页面，让用户自己手动授权
                            XXPermissions.startPermissionActivity(getActivity(), permissions);
                        } else {
                            toast("获取定位权限失败");
                        }
                    }
                });

        // A marker tap works in two steps: a tap on an unselected marker selects it and redraws
        // all markers so it gets the larger icon, and a tap on the already-selected marker opens
        // its detail page.
        AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {
            // marker 对象被点击时回调的接口
            // 返回 true 则表示接口已响应事件，否则返回false
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (homeListBeans != null) {
                    // Works because addMarker stores each bean as its marker's object.
                    HomeListBean clickedBean = (HomeListBean) marker.getObject();
                    if (!clickedBean.isSelect()) {
                        // Clears the first selected bean and stops, as this listener keeps at most
                        // one bean selected.
                        for (HomeListBean homeListBean : homeListBeans) {
                            if (homeListBean.isSelect()) {
                                homeListBean.setSelect(false);
                                break;
                            }
                        }
                        clickedBean.setSelect(true);
                        // Icon size depends on isSelect inside addMarker, so clearing and
                        // re-adding every marker is how the selected icon grows and the old one
                        // shrinks.
                        aMap.clear();
                        for (HomeListBean homeListBean : homeListBeans) {
                            addMarker(homeListBean);
                        }
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("dataId", clickedBean.getId());
                        routeActivity("/home/InhereDetActivity", bundle);
                    }


                }

                return false;
            }
        };
        aMap.setOnMarkerClickListener(markerClickListener);

        srlRefresh.setOnRefreshLoadMoreListener(this);
        // Loads the first list page at once; markers come from searchMap, which onResume runs.
        onRefresh(srlRefresh);


    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {

    }


    @OnClick({R2.id.tv_search, R2.id.tv_loacaion, R2.id.tv_see, R2.id.iv_loacation, R2.id.iv_more, R2.id.tv_type, R2.id.tv_store})
    public void onClick(View view) {
        if (!ClickUtil.canClick()) {
            return;
        }
        int viewId = view.getId();
        if (viewId == R.id.tv_search) {
            openActivity(SearchActivity.class);
        } else if (viewId == R.id.tv_loacaion) {
            // Opens the place picker for result with request code 110; its reply is read by the
            // last branch of onActivityResult, which reads the "poiItem" extra.
            ARouter.getInstance().build("/release/SelectLocationActivity").navigation(getActivity(), 110);
        } else if (viewId == R.id.tv_see) {
            // Toggles the llSee panel; hideSee closes it from outside.
            if (llSee.getVisibility() != View.VISIBLE) {
                llSee.setVisibility(View.VISIBLE);
            } else {
                llSee.setVisibility(View.GONE);
            }
        } else if (viewId == R.id.iv_loacation) {
            // Null until the permission path has run initLocation. After that, each tap asks for a
            // new one-shot fix, which re-centres the camera and re-runs both queries.
            if (mLocationClient != null) {
                mLocationClient.startLocation();
            }
        } else if (viewId == R.id.iv_more) {
            // Uses the same coordinate priority as search: picked place, then fix, then 112.59 /
            // 28.12. The extra zero check also swaps a 0 value for these numbers, e.g. a picked
            // point with latitude 0 is sent as 28.12.
            double longitude = amapLocation == null ? 112.59 : amapLocation.getLongitude();
            double latitude = amapLocation == null ? 28.12 : amapLocation.getLatitude();
            if (poiItem != null) {
                longitude = poiItem.getLatLonPoint().getLongitude();
                latitude = poiItem.getLatLonPoint().getLatitude();
            }

            Bundle bundle = new Bundle();
            bundle.putString("keyword", "");
            bundle.putDouble("latitude", latitude == 0 ? 28.12 : latitude);
            bundle.putDouble("longitude", longitude == 0 ? 112.59 : longitude);

            ARouter.getInstance().build("/home/search_result").with(bundle).navigation();
        } else if (viewId == R.id.tv_type) {
            // Fetches the categories once, then reuses the cached list.
            getTypeList();
        } else if (viewId == R.id.tv_store) {
            showStorDialog();
        }
    }

    /**
     * Returns true only when it actually hid a visible panel, so a caller can tell whether the
     * event was used. It returns false when the panel is hidden or views are not bound yet (llSee
     * null).
     */
    public boolean hideSee() {
        if (llSee != null && llSee.getVisibility() == View.VISIBLE) {
            llSee.setVisibility(View.GONE);
            return true;
        } else {
            return false;
        }

    }

    /**
     * Sort code sent as "order" by both queries; null until a sort is chosen.
     */
    private String order = null;

    private void showStorDialog() {
        attachPopupView = new XPopup.Builder(getContext())
                .hasShadowBg(false)
                .isClickThrough(true)
                .maxHeight(ConvertUtils.dp2px(258))
                .popupPosition(PopupPosition.Bottom)
                .atView(tvStore)
                .asAttachList(new String[]{"按时间", "按热度", "按距离"},
                        null,
                        new OnSelectListener() {

                            @Override
                            public void onSelect(int position, String text) {

                                // Maps menu position to an order code: 0 to "5", 1 to "1", 2 to
                                // "3". Any other position leaves order and the label unchanged but
                                // still reloads.
                                switch (position) {
                                    case 0:
                                        order = "5";
                                        tvStore.setText(text);
                                        break;
                                    case 1:
                                        order = "1";
                                        tvStore.setText(text);
                                        break;
                                    case 2:
                                        order = "3";
                                        tvStore.setText(text);
                                        break;
                                    default:
                                        break;
                                }
                                // Reloads with the new order: the list restarts at page 1 and the
                                // markers are fetched again.
                                onRefresh(srlRefresh);
                                searchMap();
                            }
                        }, 0, 0);
        attachPopupView.show();
    }

    /**
     * Selected category; while null, or while the first entry is chosen, both queries send its
     * empty or null id as category_id.
     */
    private TypeBean currType;

    private BasePopupView listPopup;
    private AttachPopupView attachPopupView;

    public void getTypeList() {


        // typeList starts as an empty list, so the first tap fetches and later taps reuse the
        // cache.
        if (typeList != null && !typeList.isEmpty()) {
            showTypeDialog();
        } else {
            ProRequest.get(ActivityUtils.getTopActivity())
                    .setUrl(HomeRequestApi.getUrl("/api/common/dynamic_category"))
                    .build().postAsync(new ICallback<BaseBean<List<TypeBean>>>() {
                @Override
                public void onSuccess(BaseBean<List<TypeBean>> result) {
                    if (result.isSucc(true)) {
                        if (result != null && result.getData() != null) {

                            typeList = result.getData();
                            // Prepends the entry with a null id, so menu position 0 means no
                            // category filter and server categories start at position 1.
                            typeList.add(0, new TypeBean(null, "全部"));
                            showTypeDialog();


                        }
                    }
                }

                // On failure no menu appears; the list stays empty, so the next tap fetches again.
                @Override
                public void onFail(int code, String msg) {

                }
            });
        }
    }

    private void showTypeDialog() {
        // Labels are built in typeList order, so the menu's position indexes typeList directly in
        // onSelect.
        String[] typeStr = new String[typeList.size()];
        for (int i = 0; i < typeList.size(); i++) {
            typeStr[i] = typeList.get(i).getName();
        }
        attachPopupView = new XPopup.Builder(getContext())
                .hasShadowBg(false)
                .isClickThrough(true)
                .popupPosition(PopupPosition.Bottom)
                .maxHeight(ConvertUtils.dp2px(258))
                .atView(tvType)
                .asAttachList(typeStr,
                        null,
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String typeName) {
                                currType = typeList.get(position);

                                // An empty id (the prepended entry) resets the label to the
                                // generic text instead of showing the entry's name.
                                if (TextUtils.isEmpty(currType.getId())) {
                                    tvType.setText("类型");
                                } else {
                                    tvType.setText(currType.getName());

                                }
                                onRefresh(srlRefresh);
                                searchMap();


                            }
                        }, 0, 0);
        attachPopupView.show();
    }

    /**
     * Category cache; once loaded, index 0 holds the entry prepended by getTypeList.
     */
    private List<TypeBean> typeList = new ArrayList<>();

    /**
     * Pages are 1-based. onRefresh resets page to 1 and onLoadMore increments it before
     * requesting; a failed request steps it back.
     */
    private int page = 1;

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Worked example: with pages 1 and 2 loaded, pull-up sets page to 3. If that request
        // fails, page steps back to 2, so the next pull-up asks for 3 again.
        page++;
        search();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        search();
    }

    /**
     * The latest full marker result from searchMap. Marker taps walk it, and addMarker only draws
     * beans still contained in it.
     */
    private List<HomeListBean> homeListBeans;

    @Override
    public void onDestroy() {
        // The map view and location client are released here explicitly.
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        if (mMapView != null) {
            mMapView.onResume();
        }
        // Reloads the markers each time the fragment resumes, e.g. after coming back from a detail
        // page.
        searchMap();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (mMapView != null) {
            mMapView.onPause();
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
        if (mMapView != null) {
            mMapView.onSaveInstanceState(outState);
        }

    }


    private void initMap() {
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(6);

        myLocationStyle.showMyLocation(true);//设置是否显示定位蓝点
        myLocationStyle.interval(1000);//设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。


        // The transparent stroke and fill hide the accuracy circle, so only the dot shows.
        myLocationStyle.strokeColor(Color.parseColor("#00000000"));//设置定位蓝点精度圆圈的边框颜色的方法。
        myLocationStyle.radiusFillColor(Color.parseColor("#00000000"));//设置定位蓝点精度圆圈的填充颜色的方法。
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style

        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。


        if (null != aMap) {
            // Hides the map's zoom buttons.
            mUiSettings = aMap.getUiSettings();
            mUiSettings.setZoomControlsEnabled(false);
        }

    }

    /**
     * Last successful fix; while null, queries use the fixed coordinates.
     */
    private AMapLocation amapLocation;
    /**
     * Place from the picker. Once set, it overrides the device fix in every query, and this class
     * never clears it.
     */
    private PoiItem poiItem;

    /*初始化定位*/
    private void initLocation() {
        // The listener runs for each fix result; only errorCode 0 counts as success, and any other
        // code is logged and shown as a failure toast.
        mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {


                if (amapLocation != null) {

                    if (amapLocation.getErrorCode() == 0) {
                        //定位成功回调信息，设置相关消息
                        HomeFragment.this.amapLocation = amapLocation;
                        amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                        amapLocation.getLatitude();//获取纬度
                        amapLocation.getLongitude();//获取经度
                        amapLocation.getAccuracy();//获取精度信息
                        amapLocation.getAddress();//地址
                        amapLocation.getCountry();//国家信息
                        amapLocation.getProvince();//省信息
                        amapLocation.getCity();//城市信息
                        amapLocation.getDistrict();//城区信息
                        amapLocation.getStreet();//街道信息
                        amapLocation.getStreetNum();//街道门牌号信息
                        amapLocation.getCityCode();//城市编码
                        amapLocation.getAdCode();//地区编码
                        amapLocation.getAoiName();//获取当前定位点的AOI信息
                        amapLocation.getBuildingId();//获取当前室内定位的建筑物Id
                        amapLocation.getFloor();//获取当前室内定位的楼层
                        amapLocation.getGpsAccuracyStatus();//获取GPS的当前状态
                        //获取定位时间
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date date = new Date(amapLocation.getTime());
                        df.format(date);
                        // Jumps the camera, without animation, to the fix at zoom 15 with tilt 0
                        // and bearing 0.
                        if (aMap != null) {
                            // 构造一个CameraPosition对象
                            CameraPosition cameraPosition = new CameraPosition(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()), 15, 0, 0);
                            // 构造CameraUpdate对象
                            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
                            // 移动地图视角
                            aMap.moveCamera(cameraUpdate);

                        }

                        MyLocationBean myLocationBean = new MyLocationBean();
                        myLocationBean.setLatitude(amapLocation.getLatitude());
                        myLocationBean.setLongitude(amapLocation.getLongitude());
                        if (mLocationClient != null) {
                            // Stops the client after a success, so nothing runs until the next
                            // startLocation.
                            mLocationClient.stopLocation();
                        }

                        // Stores the fix's coordinates under the key "location".
                        SPObjectUtils.getInstance().saveObject("location", myLocationBean);
                        // Re-runs both queries with the new coordinate; a picked poiItem still
                        // takes priority over it.
                        searchMap();
                        onRefresh(srlRefresh);


                        if (tvLoacaion != null) {
                            tvLoacaion.setText(amapLocation.getCity());
                        }

                    } else {
                        //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                        Log.e("AmapError", "location Error, ErrCode:"
                                + amapLocation.getErrorCode() + ", errInfo:"
                                + amapLocation.getErrorInfo());
                        toast("定位失败");

                    }
                }
            }
        };
        try {

            // A client of an earlier call (e.g. back from settings) is released first.
            if (mLocationClient != null) {
                mLocationClient.onDestroy();
            }
            // Sets up one high-accuracy fix, taken as the best one within the last 3 s, with a
            // 20000 ms (20 s) network timeout; the result reaches mLocationListener.
            mLocationClient = new AMapLocationClient(getContext());
            //设置定位回调监听
            mLocationClient.setLocationListener(mLocationListener);
            //初始化AMapLocationClientOption对象
            mLocationOption = new AMapLocationClientOption();
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //获取一次定位结果
            mLocationOption.setOnceLocation(true);
            //获取最近3s内精度最高的一次定位结果
            mLocationOption.setOnceLocationLatest(true);
            //设置网络请求超时时间
            mLocationOption.setHttpTimeOut(20000);
            //设置定位参数

            mLocationClient.setLocationOption(mLocationOption);
        } catch (Exception e) {

        }

    }

    /**
     * 搜索
     */
    private void searchMap() {

        // The marker query uses the same filters as search but asks for page 1 with pagesize
        // 99999, so one reply holds every match.
        double longitude = amapLocation == null ? 112.59 : amapLocation.getLongitude();
        double latitude = amapLocation == null ? 28.12 : amapLocation.getLatitude();
        if (poiItem != null) {
            longitude = poiItem.getLatLonPoint().getLongitude();
            latitude = poiItem.getLatLonPoint().getLatitude();
        }


        ProRequest.get(getActivity())
                .setUrl(HomeRequestApi.getUrl("/api/dynamic/index_map_list"))


                .addParam("longitude", longitude)
                .addParam("latitude", latitude)

                .addParam("page", 1)
                .addParam("pagesize", 99999)
                .addParam("category_id", currType != null ? currType.getId() : null)
                .addParam("order", order)
                .build().postAsync(new ICallback<BaseBean<ListBean<HomeListBean>>>() {
            @Override
            public void onSuccess(BaseBean<ListBean<HomeListBean>> result) {
                // Ignores the reply once the fragment is detached or no longer added, since its
                // map and views may be gone.
                if (!isDetached() && isAdded()) {
                    if (result != null && result.isSucc(true)) {
                        if (result.getData().getList() != null) {
                            // The map and markerMap are cleared before homeListBeans is swapped.
                            // addMarker then rejects icons that were still loading for the old
                            // list, because those beans fail its contains check.
                            if (aMap != null && markerMap != null) {
                                aMap.clear();
                                markerMap.clear();
                                homeListBeans = result.getData().getList();
                                for (HomeListBean homeListBean : result.getData().getList()) {
                                    addMarker(homeListBean);
                                }
                            }
                        }
                    }


                }

            }


            @Override
            public void onFail(int code, String msg) {
                if (!isDetached() && !isAdded()) {


                }

            }
        });
    }

    /**
     * 搜索
     */
    private void search() {

        // The list query uses the same coordinate rule and filters, the page field for the page,
        // and ten items per page.
        double longitude = amapLocation == null ? 112.59 : amapLocation.getLongitude();
        double latitude = amapLocation == null ? 28.12 : amapLocation.getLatitude();
        if (poiItem != null) {
            longitude = poiItem.getLatLonPoint().getLongitude();
            latitude = poiItem.getLatLonPoint().getLatitude();
        }


        ProRequest.get(getActivity())
                .setUrl(HomeRequestApi.getUrl("/api/dynamic/index_map_list"))


                .addParam("longitude", longitude)

                .addParam("latitude", latitude)

                .addParam("page", page)
                .addParam("pagesize", 10)
                .addParam("category_id", currType != null ? currType.getId() : null)
                .addParam("order", order)
                .build().postAsync(new ICallback<BaseBean<ListBean<HomeListBean>>>() {
            @Override
            public void onSuccess(BaseBean<ListBean<HomeListBean>> result) {
                if (!isDetached() && isAdded()) {
                    if (result != null && result.isSucc(true)) {
                        if (result.getData().getList() != null) {
                            // Page 1 stops the refresh indicator and resets the no-more-data flag,
                            // so pull-up works again after a refresh.
                            if (page == 1) {
                                if (srlRefresh != null) {
                                    srlRefresh.finishRefresh();
                                    srlRefresh.setNoMoreData(false);

                                }


                                homeListAdapter.addNewData(result.getData().getList());
                                homeListAdapter.setEmptyView(R.layout.layout_information_view_no_data);

                            } else {
                                // A later page is appended, and an empty page ends load-more for
                                // good. For example, 23 posts give pages of 10, 10 and 3, and page
                                // 4 comes back empty.
                                homeListAdapter.addData(result.getData().getList());
                                if (srlRefresh != null) {
                                    if (result.getData().getList().isEmpty()) {
                                        srlRefresh.finishLoadMoreWithNoMoreData();
                                    } else {
                                        srlRefresh.finishLoadMore();
                                    }

                                }
                            }


                        } else {
                            // A null list is treated like a failed page: both indicators stop, and
                            // page steps back if above 1.
                            if (srlRefresh != null) {
                                srlRefresh.finishLoadMore();
                                srlRefresh.finishRefresh();

                            }
                            if (page > 1) {
                                page--;
                            }
                        }

                    } else {
                        if (srlRefresh != null) {
                            srlRefresh.finishLoadMore();
                            srlRefresh.finishRefresh();

                        }
                        if (page > 1) {
                            page--;
                        }

                    }
                    // Only while a category has been chosen.
                    if (currType != null) {
                        if (refreshData != null && homeListAdapter != null) {
                            refreshData.refresh(homeListAdapter.getData());
                        }
                    }
                }

            }


            @Override
            public void onFail(int code, String msg) {
                if (!isDetached() && isAdded()) {
                    if (srlRefresh != null) {
                        // Passing false marks the refresh or load-more as failed in the indicator;
                        // page then steps back as in the other failure branches.
                        srlRefresh.finishLoadMore(false);
                        srlRefresh.finishRefresh(false);
                    }
                    if (page > 1) {
                        page--;
                    }
                }

            }
        });
    }


    /**
     * Maps each bean of the current result to its marker; searchMap clears it together with the
     * map.
     */
    private Map<HomeListBean, Marker> markerMap = new HashMap<>();


    public void addMarker(HomeListBean homeListBean) {
        try {
            // The icon is the bean's category image, loaded by Glide at 50×40 dp when selected and
            // 25×20 dp otherwise. The marker is only added once the image is ready, so markers can
            // appear in a different order than the list.
            Glide.with(getContext())
                    .load(homeListBean.getCategory().getImage())
                    .apply(RequestOptions.bitmapTransform(new CenterInside()))
                    .override(ConvertUtils.dp2px(homeListBean.isSelect() ? 50 : 25), ConvertUtils.dp2px(homeListBean.isSelect() ? 40 : 20))
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                            if (markerMap != null) {

                                // A bean of an older reply (no longer in homeListBeans) gets no marker.
                                if (aMap != null && homeListBean != null && homeListBeans.contains(homeListBean)) {
                                    Marker marker = aMap.addMarker(new MarkerOptions().position(new LatLng(homeListBean.getLatitude(), homeListBean.getLongitude())).draggable(false).icon(BitmapDescriptorFactory.fromBitmap(ConvertUtils.drawable2Bitmap(resource))));
                                    // This is the object the marker click listener reads back as a
                                    // HomeListBean.
                                    marker.setObject(homeListBean);
                                    markerMap.put(homeListBean, marker);
                                }


                            }
                        }
                    });

        } catch (Exception e) {

        }

    }


    /**
     * 1315 is the return from location settings. XXPermissions.REQUEST_CODE (the app's settings
     * page) re-checks the permission before starting location. Any other code is treated as the
     * place picker and reads the "poiItem" extra.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from system location settings: location starts only if the service is now on.
        if (requestCode == 1315) {
            if (LocationUtil.isLocServiceEnable(getContext())) {
                initLocation();
                mLocationClient.startLocation();//启动定位
            } else {
                toast("需要开启定位功能才能正常使用");
            }
        } else if (requestCode == XXPermissions.REQUEST_CODE) {
            // Back from the app permission page: re-checks the permission and then follows the
            // same path as onGranted, including another trip to location settings with 1315.
            if (XXPermissions.isGranted(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                if (LocationUtil.isLocServiceEnable(getContext())) {
                    initLocation();
                    mLocationClient.startLocation();//启动定位
                } else {
                    toast("系统检测到未开启GPS定位服务");
                    //启动系统设置界面
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);

                    startActivityForResult(intent, 1315);
                }

            } else {
                toast("需要定位权限才能正常使用");
            }

        } else {

            if (data != null) {
                if (data.getParcelableExtra("poiItem") != null) {
                    //使用选择的地址
                    poiItem = data.getParcelableExtra("poiItem");
                    // The label shows the picked city, and the camera moves there at its current
                    // zoom.
                    tvLoacaion.setText(poiItem.getCityName());
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude()), aMap.getCameraPosition().zoom, 0, 0));
                    aMap.moveCamera(cameraUpdate);
                    // Both queries re-run around the picked place, which from now on overrides the
                    // device fix.
                    searchMap();
                    onRefresh(srlRefresh);
                    if (homeListPopup != null) {
                        homeListPopup.setLatLong(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
                    }
                }
            }
        }

    }


}
