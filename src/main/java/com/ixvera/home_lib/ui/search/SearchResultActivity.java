/*
 * Shows a paged, two-column list of search results for one keyword and lets the user search again,
 * refresh, load more, and narrow results by category and sort order. getBundleData seeds the
 * keyword and coordinates, and initViewsAndEvents wires the views and runs the first search. Every
 * later change goes through search, which sends the shared page, keyword, currType and order
 * fields as request parameters; the IME search action, pull-to-refresh, load-more and a popup pick
 * each set those fields first. A page-1 result replaces the list and a later page appends to it. A
 * failed or rejected later page steps page back by one. Category options are fetched on first use
 * and reused while typeList is non-empty.
 */
package com.ixvera.home_lib.ui.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.utils.ClickUtil;
import com.ixvera.base.utils.SPObjectUtils;
import com.ixvera.base.utils.StatusBarUtils;
import com.ixvera.home_lib.HomeRequestApi;
import com.ixvera.home_lib.R;
import com.ixvera.home_lib.R2;
import com.ixvera.inhere.base.BaseActivity;
import com.ixvera.inhere.base.adapter.HomeListAdapter;
import com.ixvera.inhere.base.bean.BaseBean;
import com.ixvera.inhere.base.bean.HomeListBean;
import com.ixvera.inhere.base.bean.ListBean;
import com.ixvera.inhere.base.bean.MyLocationBean;
import com.ixvera.inhere.base.bean.TypeBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果页面
 */
public class SearchResultActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R2.id.edit_search)
    EditText editSearch;
    @BindView(R2.id.tv_search)
    TextView tvSearch;
    @BindView(R2.id.ll_view)
    LinearLayout llView;
    @BindView(R2.id.rv_result)
    RecyclerView rvResult;
    @BindView(R2.id.rl_search_back)
    RelativeLayout rlSearchBack;
    @BindView(R2.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    /**
     * 1-based page index sent to the server. It is reset to 1 for a refresh or a new keyword,
     * incremented by onLoadMore, and decremented when a later page fails.
     */
    private int page = 1;
    /**
     * -1 means no coordinate was passed in. search then falls back to the saved location, and then
     * to a fixed default.
     */
    private double longitude = -1;
    private double latitude = -1;
    /**
     * Read from SPObjectUtils in initViewsAndEvents and may be null when nothing was stored.
     */
    private MyLocationBean myLocationBean;
    /**
     * Options for the type popup. After loading, index 0 is an added entry with a null id that
     * stands for no category filter.
     */
    private List<TypeBean> typeList = new ArrayList<>();
    /**
     * Null until the user picks a category. Its id is sent as category_id.
     */
    private TypeBean currType;

    private HomeListAdapter homeListAdapter;

    /**
     * A missing keyword becomes an empty string, and missing coordinates become the -1 sentinel
     * that search checks for.
     */
    @Override
    protected void getBundleData(Bundle extras) {
        super.getBundleData(extras);
        keyword = extras.getString("keyword", "");
        longitude = extras.getDouble("longitude", -1);
        latitude = extras.getDouble("latitude", -1);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void initViewsAndEvents() {
        BarUtils.setNavBarLightMode(this, true);
        // Top padding equal to the status bar height keeps the search row below the status bar.
        llView.setPadding(0, StatusBarUtils.getStatusBarHeight(mActivity), 0, 0);
        tvSearch.setText("取消");
        // Starts hidden. The keyboard listener below swaps it with tvSearch as the keyboard opens
        // and closes.
        rlSearchBack.setVisibility(View.GONE);
        homeListAdapter = new HomeListAdapter();
        rvResult.setAdapter(homeListAdapter);
        // Two columns with 8dp spacing, edges included.
        rvResult.addItemDecoration(new GridSpacingItemDecoration(2, ConvertUtils.dp2px(8), true));

        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the IME search action runs a new query. It restarts at page 1 with the
                // loading flag off, then closes the keyboard.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = editSearch.getText().toString();
                    page = 1;
                    search(false);
                    //关闭软键盘
                    KeyboardUtils.hideSoftInput(SearchResultActivity.this);
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // A height above 0 means the keyboard is open, so tvSearch shows. Otherwise the
                // back button shows. Both exit through onBackPressed.
                if (height > 0) {
                    tvSearch.setVisibility(View.VISIBLE);
                    rlSearchBack.setVisibility(View.GONE);
                } else {
                    tvSearch.setVisibility(View.GONE);
                    rlSearchBack.setVisibility(View.VISIBLE);
                }
            }
        });

        homeListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Passes the tapped item's id as dataId to the detail route.
                bundle.putString("dataId", homeListAdapter.getData().get(position).getId());
                routeActivity("/home/InhereDetActivity", bundle);
            }
        });


        // Must be read before search(true) below, because search uses it as the coordinate
        // fallback.
        myLocationBean = SPObjectUtils.getInstance().readObject("location", MyLocationBean.class);
        srlRefresh.setOnRefreshLoadMoreListener(this);
        editSearch.setText(keyword);
        // Puts the cursor after the prefilled keyword.
        if (keyword != null) {
            editSearch.setSelection(keyword.length());
        }
        // Only this first search passes true to setLoading. Later searches pass false and rely on
        // the refresh layout's own indicators.
        search(true);
    }

    /**
     * Longitude uses the passed-in value unless it is -1, then the saved location, then 112.59.
     * With no extra and no saved location, the request sends 112.59 and 28.12. category_id is null
     * until a category is chosen, and order is null until a sort is chosen.
     */
    private void search(boolean isLoading) {
        ProRequest.RequestBuilder builder = ProRequest.get(this).setUrl(HomeRequestApi.getUrl("/api/dynamic/index_map_list"))
                .addParam("page", page)
                .addParam("pagesize", 10)
                .addParam("key_words", keyword)
                .addParam("longitude", longitude == -1 ? (myLocationBean == null ? 112.59 : myLocationBean.getLongitude()) : longitude)
                .addParam("latitude", latitude == -1 ? (myLocationBean == null ? 28.12 : myLocationBean.getLatitude()) : latitude)
                .addParam("category_id", currType != null ? currType.getId() : null)
                .addParam("order", order);
        builder.setLoading(isLoading).build().postAsync(new ICallback<BaseBean<ListBean<HomeListBean>>>() {
            @Override
            public void onSuccess(BaseBean<ListBean<HomeListBean>> listBean) {
                // Drops the response once the activity is finishing, so no views are touched.
                if (isFinishing()) {
                    return;
                }
                // A response counts only if it is non-null, isSucc(true) holds and it carries a
                // list. Anything else takes the else branch.
                if (listBean != null && listBean.isSucc(true) && listBean.getData().getList() != null) {
                    // Page 1 means a refresh or a new search. It replaces the data and clears the
                    // no-more-data state. The empty view is set after the data so it shows only
                    // when that list is empty.
                    if (page == 1) {
                        if (srlRefresh != null) {
                            srlRefresh.finishRefresh();
                            srlRefresh.setNoMoreData(false);
                        }
                        homeListAdapter.addNewData(listBean.getData().getList());
                        homeListAdapter.setEmptyView(R.layout.layout_information_view_no_data);
                    } else {
                        homeListAdapter.addData(listBean.getData().getList());
                        // An empty later page means the end of the results. Load-more stays off
                        // until the next page-1 result calls setNoMoreData(false).
                        if (srlRefresh != null && listBean.getData().getList().isEmpty()) {
                            srlRefresh.finishLoadMoreWithNoMoreData();
                        } else {
                            srlRefresh.finishLoadMore();
                        }
                    }
                } else {
                    // On a rejected response, both indicators close and page rolls back. For
                    // example, a failed page 3 leaves page at 2, so the next load-more asks for 3
                    // again.
                    if (srlRefresh != null) {
                        srlRefresh.finishLoadMore();
                        srlRefresh.finishRefresh();
                    }
                    if (page > 1) {
                        page--;
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (srlRefresh != null) {
                    // False marks the refresh or load as failed. The page counter steps back, so
                    // the next load-more asks for the failed page again.
                    srlRefresh.finishLoadMore(false);
                    srlRefresh.finishRefresh(false);
                }
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    @OnClick({R2.id.tv_type, R2.id.tv_store, R2.id.tv_search, R2.id.rl_search_back})
    public void onClick(View view) {
        // Clicks are dropped whenever ClickUtil.canClick() returns false. This comes on top of the
        // debouncing listener set by the binding.
        if (!ClickUtil.canClick()) {
            return;
        }
        int id = view.getId();
        // The cancel text and the back button both leave the screen.
        if (id == R.id.tv_search) {
            onBackPressed();
        } else if (id == R.id.rl_search_back) {
            onBackPressed();
        } else if (id == R.id.tv_type) {
            // The type popup may first need a network fetch, so this goes through getTypeList
            // rather than showing the popup directly.
            getTypeList();
        } else if (id == R.id.tv_store) {
            showStorDialog();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances page before the request. The failure paths in search undo this step.
        page++;
        search(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Keeps the keyword, category and order, and reloads from the first page.
        page = 1;
        search(false);
    }

    private String keyword;

    /*-------------排序筛选，begin-----------*/
    private String order = null;
    /**
     * Built on the first tap of tv_store, then reused. Each later tap toggles it.
     */
    private AttachPopupView storPopupView;

    @BindView(R2.id.tv_type)
    TextView tv_type;
    @BindView(R2.id.tv_store)
    TextView tv_store;

    private void showStorDialog() {
        if (storPopupView == null) {
            storPopupView = new XPopup.Builder(this)
                    .hasShadowBg(false)
                    .isClickThrough(true)
                    .isCenterHorizontal(true)
                    .popupPosition(PopupPosition.Bottom)
                    .atView(tv_store)
                    .asAttachList(new String[]{"全部", "按热度", "按距离", "按时间"},
                            null,
                            new OnSelectListener() {
                                @Override
                                public void onSelect(int position, String text) {
                                    // Position 0 clears order and restores the default label.
                                    // Positions 1, 2 and 3 send "1", "3" and "5" and show the
                                    // picked text.
                                    switch (position) {
                                        case 0:
                                            order = null;
                                            tv_store.setText("排序");
                                            break;
                                        case 1:
                                            order = "1";
                                            tv_store.setText(text);
                                            break;
                                        case 2:
                                            order = "3";
                                            tv_store.setText(text);
                                            break;
                                        case 3:
                                            order = "5";
                                            tv_store.setText(text);
                                            break;
                                    }
                                    // Any pick, even the current one, reloads from page 1 through
                                    // onRefresh.
                                    onRefresh(srlRefresh);
                                }
                            },
                            0,
                            0);
        }
        if (storPopupView.isShow()) {
            storPopupView.dismiss();
        } else {
            storPopupView.show();
        }
    }

    private AttachPopupView typePopupView;

    private void showTypeDialog() {
        // Labels are taken from typeList in order, so a popup position indexes the same typeList
        // entry.
        String[] typeStr = new String[typeList.size()];
        for (int i = 0; i < typeList.size(); i++) {
            typeStr[i] = typeList.get(i).getName();
        }
        // Created once on first show. Later calls only toggle its visibility.
        if (typePopupView == null) {
            typePopupView = new XPopup.Builder(this)
                    .hasShadowBg(false)
                    .isClickThrough(true)
                    .isCenterHorizontal(true)
                    .popupPosition(PopupPosition.Bottom)
                    .atView(tv_type)
                    .asAttachList(typeStr,
                            null,
                            new OnSelectListener() {
                                @Override
                                public void onSelect(int position, String text) {
                                    // Positions line up with typeList because typeStr was built
                                    // from it in the same order.
                                    currType = typeList.get(position);
                                    // The added first entry has a null id, so it restores the
                                    // default label. currType is still set, so category_id goes
                                    // out as that null id.
                                    if (TextUtils.isEmpty(currType.getId())) {
                                        tv_type.setText("类型");
                                    } else {
                                        tv_type.setText(currType.getName());
                                    }
                                    onRefresh(srlRefresh);
                                }
                            },
                            0,
                            0);
        }
        if (typePopupView.isShow()) {
            typePopupView.dismiss();
        } else {
            typePopupView.show();
        }
    }

    public void getTypeList() {
        // Reuses the cached list when it has entries. Otherwise the categories are fetched, and
        // the popup shows only on a successful reply. A failure shows nothing, so the next tap
        // tries again.
        if (typeList != null && !typeList.isEmpty()) {
            showTypeDialog();
        } else {
            ProRequest.get(ActivityUtils.getTopActivity())
                    .setUrl(HomeRequestApi.getUrl("/api/common/dynamic_category"))
                    .build()
                    .postAsync(new ICallback<BaseBean<List<TypeBean>>>() {
                        @Override
                        public void onSuccess(BaseBean<List<TypeBean>> listBaseBean) {
                            if (listBaseBean != null && listBaseBean.isSucc(true) && listBaseBean.getData() != null) {
                                typeList = listBaseBean.getData();
                                // Index 0 becomes a null-id entry, so popup positions sit one past
                                // the server's order.
                                typeList.add(0, new TypeBean(null, "全部"));
                                showTypeDialog();
                            }
                        }

                        @Override
                        public void onFail(int code, String msg) {

                        }
                    });
        }
    }


    /*-------------排序筛选，end-----------*/

}
