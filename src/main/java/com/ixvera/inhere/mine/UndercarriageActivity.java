/*
 * Shows a paged list loaded from the user's invalid_dynamic endpoint, ten rows per request. The
 * page field is shared by onResume, onRefresh, onLoadMore and the request callback. Each entry
 * point sets or bumps page and then calls getData. The callback reads page again to decide whether
 * to replace the list and finish a refresh, or to append rows and finish a load-more. Tapping an
 * item opens its detail screen, and tapping its delete view routes to another screen with the item
 * id.
 */
package com.ixvera.inhere.mine;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.inhere.MineRequestApi;
import com.ixvera.inhere.base.BaseActivity;
import com.ixvera.inhere.base.bean.BaseBean;
import com.ixvera.inhere.base.bean.ListBean;
import com.ixvera.inhere.mine.adapter.UndercarriageAdapter;
import com.ixvera.inhere.mine.bean.UndercarrigageBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class UndercarriageActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R2.id.rv_content)
    RecyclerView rvResult;
    @BindView(R2.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    private UndercarriageAdapter undercarriageAdapter;
    /**
     * Page number of the next request, starting at 1; page 1 means the rows are replaced, and any
     * higher value means they are appended.
     */
    private int page = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_undercarriage;
    }

    @Override
    protected void initViewsAndEvents() {
        BarUtils.setNavBarLightMode(this, true);
        initTitle("下架内容");
        // The adapter is created and assigned inline, so undercarriageAdapter is non-null from
        // here on; nothing is fetched here, because the first request comes from onResume.
        rvResult.setAdapter(undercarriageAdapter=new UndercarriageAdapter());
        // The decoration gets a span count of 2, a spacing of 8 dp converted to pixels, and edge
        // spacing enabled.
        rvResult.addItemDecoration(new GridSpacingItemDecoration(2, ConvertUtils.dp2px(8), true));

        undercarriageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The id is read from the adapter's current data at the clicked position and
                // passed on as dataId.
                bundle.putString("dataId", undercarriageAdapter.getData().get(position).getId());
                routeActivity("/home/InhereDetActivity", bundle);
            }
        });

        undercarriageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only the tv_delete child reacts; clicks on any other child view of the item are
                // ignored.
                if (view.getId() == R.id.tv_delete) {
                    Bundle bundle = new Bundle();
                    bundle.putString("list_id", undercarriageAdapter.getData().get(position).getId());
                    routeActivity("/release/ReleaseDaySelectActivity", bundle);
                }
            }
        });
        srlRefresh.setOnRefreshLoadMoreListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is requested again from page 1 every time the screen comes to the front.
        page = 1;
        getData();
    }

    private void getData() {
        ProRequest.get(mActivity).setUrl(MineRequestApi.getUrl( "/api/user/invalid_dynamic"))
                .addParam("page", page)
                .addParam("pagesize", 10)
                .build().postAsync(new ICallback<BaseBean<ListBean<UndercarrigageBean>>>() {
            @Override
            public void onSuccess(BaseBean<ListBean<UndercarrigageBean>> data) {
                // Responses that arrive while the activity is finishing are dropped, so no views
                // are touched.
                if (isFinishing()) return;
                // Only null checks gate the result; the response's success flag is not consulted
                // here.
                if (data != null && data.getData() != null && data.getData().getList() != null) {
                    if (page == 1) {
                        if (undercarriageAdapter != null) {
                            // On page 1 the list is replaced, and the empty-state layout is set
                            // after the first load so it can show when there are no rows.
                            undercarriageAdapter.addNewData(data.getData().getList());
                            undercarriageAdapter.setEmptyView(R.layout.layout_information_view_no_data);
                        }
                        if (srlRefresh != null) {
                            srlRefresh.finishRefresh();
                        }
                    } else {
                        // An empty later page ends paging: if page 3 returns zero rows, load-more
                        // is closed with no more data and nothing is appended.
                        if (data.getData().getList().isEmpty()) {
                            srlRefresh.finishLoadMoreWithNoMoreData();
                        } else {
                            undercarriageAdapter.addData(data.getData().getList());
                            srlRefresh.finishLoadMore();
                        }
                    }
                } else {
                    // A response without a list finishes whichever indicator is running, leaves
                    // page as it is and keeps the current rows.
                    if (srlRefresh != null) {
                        srlRefresh.finishLoadMore();
                        srlRefresh.finishRefresh();
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (srlRefresh != null) {
                    // Only the indicator matching the request kind is failed. A failed load-more
                    // steps page back, so the next load-more asks for it again.
                    if (page == 1) {
                        srlRefresh.finishRefresh(false);
                    } else {
                        page--;
                        srlRefresh.finishLoadMore(false);
                    }
                }
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Page is advanced before the request so the callback sees the page it asked for, e.g. 1
        // becomes 2.
        page++;
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts from page 1, which makes the callback replace the list.
        page = 1;
        getData();
    }
}
