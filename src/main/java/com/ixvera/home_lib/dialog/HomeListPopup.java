/*
 * Shows a bottom popup, 40% of the screen high, listing nearby posts from a paged server endpoint
 * with pull-to-refresh and load-more. search() sends the current page, coordinates, selected
 * category and sort order; onRefresh resets the page to 1 and onLoadMore advances it, and both the
 * category and sort menus change that shared state and then trigger a refresh. Category options
 * are fetched once from the server and cached in typeList with an "all" entry put first. Tapping
 * an item or the more icon navigates through ARouter to a detail or a search-result route.
 */
package com.ixvera.home_lib.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.home_lib.HomeRequestApi;
import com.ixvera.home_lib.R;
import com.ixvera.inhere.base.adapter.HomeListAdapter;
import com.ixvera.inhere.base.bean.BaseBean;
import com.ixvera.inhere.base.bean.HomeListBean;
import com.ixvera.inhere.base.bean.ListBean;
import com.ixvera.inhere.base.bean.TypeBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ViewConstructor")
public class HomeListPopup extends BottomPopupView implements OnRefreshLoadMoreListener {


    private SmartRefreshLayout srlRefresh;
    private RecyclerView rvContent;
    private TextView tv_type, tv_store;
    /**
     * 1-based page number shared by onRefresh, onLoadMore and search; it is stepped back after a
     * failed later page so the next load-more asks for the same page again.
     */
    private int page = 1;
    private HomeListAdapter homeListAdapter;
    private List<TypeBean> typeList = new ArrayList<>();
    private AttachPopupView attachPopupView;
    /**
     * Sort code sent as the order parameter; null until the user picks from the sort menu.
     */
    private String order = null;
    /**
     * Selected category; null until a category is picked, which means no category_id filter and no
     * refreshData callback.
     */
    private TypeBean currType;
    private RefreshData refreshData;
    /**
     * A value of 0 is treated as unknown and replaced by a fixed default coordinate both in
     * requests and in navigation.
     */
    private double longitude;
    private double latitude;

    public HomeListPopup(@NonNull Context context, double longitude, double latitude, RefreshData refreshData) {
        super(context);
        this.refreshData = refreshData;
        this.longitude = longitude;
        this.latitude = latitude;
    }


    //下拉刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Page 1 makes the success handler replace the adapter data instead of appending to it.
        page = 1;
        search();
    }

    //上滑加载
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances first, so search() requests the next page; a failed load steps it back.
        page++;
        search();
    }


    /**
     * Note the latitude-first parameter order, unlike the constructor. Once onCreate has set
     * srlRefresh the list reloads from page 1; before that the values are only stored and used by
     * the first search.
     */
    public void setLatLong(double lat, double lon) {
        this.latitude = lat;
        this.longitude = lon;

        if (srlRefresh != null)
            onRefresh(srlRefresh);

    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Lifts the popup content 50dp above the bottom of the screen by setting its bottom
        // margin.
        ViewGroup.MarginLayoutParams popupMarginParams = (ViewGroup.MarginLayoutParams) getPopupContentView().getLayoutParams();
        popupMarginParams.bottomMargin = ConvertUtils.dp2px(50);
        srlRefresh = findViewById(R.id.srl_refresh);
        rvContent = findViewById(R.id.rv_content);
        tv_type = findViewById(R.id.tv_type);
        tv_store = findViewById(R.id.tv_store);


        // The adapter is created and stored in the field in one expression, so search() and the
        // click listener below can reach it.
        rvContent.setAdapter(homeListAdapter = new HomeListAdapter());
        // Adds 8dp spacing between items, computed for two columns.
        rvContent.addItemDecoration(new GridSpacingItemDecoration(2, ConvertUtils.dp2px(8), true));
        homeListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The tapped item's id is passed under the key dataId to the detail route.
                bundle.putString("dataId", homeListAdapter.getData().get(position).getId());
                ARouter.getInstance().build("/home/InhereDetActivity").with(bundle).navigation();
            }
        });


        findViewById(R.id.iv_more).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //更多

                Bundle bundle = new Bundle();
                // Opens the search results with an empty keyword, so the target gets only the
                // location; zero coordinates are replaced by the same defaults search() uses.
                bundle.putString("keyword", "");
                bundle.putDouble("latitude", latitude == 0 ? 28.12 : latitude);
                bundle.putDouble("longitude", longitude == 0 ? 112.59 : longitude);
                ARouter.getInstance().build("/home/search_result").with(bundle).navigation();

            }
        });


        tv_type.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loads the categories on the first tap and then shows the menu; later taps reuse
                // the cached list.
                getTypeList();
            }
        });

        tv_store.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showStorDialog();
            }
        });

        srlRefresh.setOnRefreshLoadMoreListener(this);
        // The first load runs when the popup is created, using the constructor's coordinates.
        search();

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_home_list;
    }

    @Override
    protected int getMaxHeight() {
        // Max height equals the popup height, so the sheet always has a fixed 40% of the screen
        // height.
        return getPopupHeight();
    }

    @Override
    protected int getPopupHeight() {

        // For example, a 2340px-high screen gives (int) (0.4 * 2340) = 936px.
        return (int) (0.4 * ScreenUtils.getScreenHeight());
    }

    @Override
    protected int getPopupWidth() {
        return ScreenUtils.getScreenWidth();
    }


    /**
     * Requests page `page` with 10 items per page, sending the stored coordinates (0 replaced by
     * defaults), the selected category id and the sort code. The response handler chooses between
     * replacing and appending by reading page when the response arrives.
     */
    private void search() {

        ProRequest.get(ActivityUtils.getTopActivity())
                .setUrl(HomeRequestApi.getUrl("/api/dynamic/index_map_list"))
                .addParam("page", page)
                .addParam("pagesize", 10)
                .addParam("longitude", longitude == 0 ? 112.59 : longitude)
                .addParam("latitude", latitude == 0 ? 28.12 : latitude)
                .addParam("category_id", currType != null ? currType.getId() : null)
                .addParam("order", order)
                .build()
                .postAsync(new ICallback<BaseBean<ListBean<HomeListBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<ListBean<HomeListBean>> data) {
                        // Success needs a response, isSucc(true) and a non-null list; anything
                        // else goes to the else branch, which ends the loading state and undoes
                        // the page step.
                        if (null != data && data.isSucc(true) && data.getData().getList() != null) {
                            // Page 1 is a refresh: the list is replaced and the no-more-data state
                            // is cleared so load-more works again.
                            if (page == 1) {
                                if (null != srlRefresh) {
                                    srlRefresh.finishRefresh();
                                    srlRefresh.setNoMoreData(false);
                                }
                                //刷新数据
                                homeListAdapter.addNewData(data.getData().getList());
                                // Set after the data, so the empty layout appears only if the
                                // first page came back empty.
                                homeListAdapter.setEmptyView(R.layout.layout_information_view_no_data);
                            } else {
                                homeListAdapter.addData(data.getData().getList());
                                if (null != srlRefresh) {
                                    // An empty later page marks the end of the data, which stops
                                    // further load-more until the next refresh clears it.
                                    if (data.getData().getList().isEmpty()) {
                                        srlRefresh.finishLoadMoreWithNoMoreData();
                                    } else {
                                        srlRefresh.finishLoadMore();
                                    }
                                }
                            }
                        } else {
                            // Both finish calls are made because this branch does not know whether
                            // a refresh or a load-more was running.
                            if (null != srlRefresh) {
                                srlRefresh.finishLoadMore();
                                srlRefresh.finishRefresh();
                            }
                            // Undoes the step from onLoadMore so the same page is asked for next
                            // time; page 1 is never stepped below 1.
                            if (page > 1) {
                                page--;
                            }
                        }
                        // The listener gets the adapter's whole current list, but only once a
                        // category has been chosen, including the "all" entry.
                        if (currType != null) {
                            if (refreshData != null) {
                                if (homeListAdapter != null)
                                    refreshData.refresh(homeListAdapter.getData());
                            }
                        }
                    }

                    @Override
                    public void onFail(int errCode, String msg) {
                        if (null != srlRefresh) {
                            // Passing false marks the refresh or load-more as failed in the
                            // layout.
                            srlRefresh.finishLoadMore(false);
                            srlRefresh.finishRefresh(false);
                        }
                        if (page > 1) {
                            page--;
                        }
                    }
                });

    }


    /**
     * Sort menu anchored below tv_store; each choice sets a sort code, updates the label and
     * reloads from page 1.
     */
    private void showStorDialog() {


        attachPopupView = new XPopup.Builder(getContext())
                .hasShadowBg(false) // 去掉半透明背景
                .isClickThrough(true)
                .maxHeight(ConvertUtils.dp2px(258))
                .popupPosition(PopupPosition.Bottom)
                .atView(tv_store)  // 依附于所点击的View
                .asAttachList(new String[]{"按时间", "按热度", "按距离"},
                        null,
                        new OnSelectListener() {

                            @Override
                            public void onSelect(int position, String text) {
                                // The menu items read by time, by popularity and by distance;
                                // positions 0, 1 and 2 map to order codes "5", "1" and "3", so
                                // choosing the third item sends order 3 and shows its text on
                                // tv_store.
                                switch (position) {
                                    case 0:
                                        order = "5";
                                        tv_store.setText(text);
                                        break;
                                    case 1:
                                        order = "1";
                                        tv_store.setText(text);
                                        break;
                                    case 2:
                                        order = "3";
                                        tv_store.setText(text);
                                        break;
                                }

                                // Calls onRefresh directly, so the list reloads from page 1
                                // without a pull gesture.
                                HomeListPopup.this.onRefresh(srlRefresh);
                            }
                        }, 0, 0);
        attachPopupView.show();

    }


    private void showTypeDialog() {
        // Builds the menu labels from typeList in order, so menu position i is typeList index i,
        // which onSelect relies on.
        String[] typeStr = new String[typeList.size()];
        for (int i = 0; i < typeList.size(); i++) {
            typeStr[i] = typeList.get(i).getName();
        }

        attachPopupView =
                new XPopup.Builder(getContext())
                        .hasShadowBg(false) // 去掉半透明背景
                        .isClickThrough(true)
                        .popupPosition(PopupPosition.Bottom)
                        .maxHeight(ConvertUtils.dp2px(258))
                        .atView(tv_type)  // 依附于所点击的View
                        .asAttachList(typeStr,
                                null,
                                new OnSelectListener() {

                                    @Override
                                    public void onSelect(int position, String text) {

                                        // Index 0 is the "all" entry with a null id; choosing it
                                        // keeps currType non-null but sends no category id and
                                        // resets the label to the word "type".
                                        currType = typeList.get(position);
                                        if (TextUtils.isEmpty(currType.getId()))
                                            tv_type.setText("类型");
                                        else
                                            tv_type.setText(currType.getName());

                                        HomeListPopup.this.onRefresh(srlRefresh);
                                    }
                                }, 0, 0);
        attachPopupView.show();

    }


    /**
     * Fetches the categories only while the cache is empty. On success the returned list itself is
     * stored, so it must accept add, and an "all" entry with a null id is inserted at index 0
     * before the menu opens. A failed request does nothing, so the next tap tries again.
     */
    public void getTypeList() {

        if (typeList == null || typeList.isEmpty()) {
            ProRequest.get(ActivityUtils.getTopActivity())
                    .setUrl(HomeRequestApi.getUrl("/api/common/dynamic_category"))
                    .build()
                    .postAsync(new ICallback<BaseBean<List<TypeBean>>>() {
                        @Override
                        public void onSuccess(BaseBean<List<TypeBean>> data) {

                            if (data != null && data.isSucc(true) && data.getData() != null) {

                                typeList = data.getData();
                                typeList.add(0, new TypeBean(null, "全部"));
                                showTypeDialog();
                            }
                        }

                        @Override
                        public void onFail(int errCode, String msg) {

                        }
                    });
        } else {
            showTypeDialog();
        }
    }



    /**
     * Called after each search response that is not an onFail, once a category has been chosen.
     */
    public interface RefreshData {
        void refresh(List<HomeListBean> data);
    }
}
