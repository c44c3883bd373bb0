/*
 * Paged grid of server-provided images for a category, from which the user marks up to maxNum and
 * confirms. getBundleData supplies category_id and maxNum. search() loads pages into
 * ImageSelectAdapter, triggered first by initViewsAndEvents and later by pull-to-refresh and
 * load-more. The page field is the shared cursor: refresh resets it to 1, load-more advances it,
 * and a failed later page rolls it back. Confirm returns the image strings of all selected items
 * in the "select" extra with RESULT_OK.
 */
package com.ixvera.release_lib.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.inhere.base.BaseActivity;
import com.ixvera.inhere.base.bean.BaseBean;
import com.ixvera.inhere.base.bean.ListBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.release_lib.R;
import com.ixvera.release_lib.R2;
import com.ixvera.release_lib.ReleaseRequestApi;
import com.ixvera.release_lib.adapter.ImageSelectAdapter;
import com.ixvera.release_lib.bean.ImageSelectBean;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class ImageSelectActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R2.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R2.id.rv_content)
    RecyclerView rvContent;
    @BindView(R2.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    private String category_id; //所属分类

    /**
     * 1-based page cursor; only values above 1 are rolled back on failure.
     */
    private int page = 1;
    /**
     * getBundleData overwrites this default. If "maxNum" is missing, getInt gives 0, and then
     * every attempt to select shows the limit toast.
     */
    private int maxNum = 9;

    private ImageSelectAdapter selectAdapter;   //图片Adapter

    @Override
    protected void getBundleData(Bundle extras) {
        super.getBundleData(extras);
        category_id = extras.getString("category_id");
        maxNum = extras.getInt("maxNum");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_image_select;
    }

    @Override
    protected void initViewsAndEvents() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlTitle.getLayoutParams();
        // Pushes the title bar below the status bar; the cast requires the title's parent to be a
        // LinearLayout.
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(ImageSelectActivity.this);
        rlTitle.setLayoutParams(layoutParams);
        rvContent.setAdapter(selectAdapter = new ImageSelectAdapter());
        // With no item animator, notifyItemChanged swaps the check icon in place without an
        // animation.
        rvContent.setItemAnimator(null);
        // Three columns with 5dp spacing and no spacing at the outer edges.
        rvContent.addItemDecoration(new GridSpacingItemDecoration(3, ConvertUtils.dp2px(5), false));
        srlRefresh.setOnRefreshLoadMoreListener(this);
        selectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Deselecting is always allowed. Selecting first counts the selections across
                // every loaded page, so with maxNum 3 and three images already selected, a fourth
                // tap only shows the toast.
                if (selectAdapter.getData().get(position).isSelect()) {
                    selectAdapter.getData().get(position).setSelect(false);
                    selectAdapter.notifyItemChanged(position);
                } else {
                    int selectCount = 0;
                    for (ImageSelectBean bean : selectAdapter.getData()) {
                        if (bean.isSelect()) {
                            selectCount++;
                        }
                    }
                    if (selectCount >= maxNum) {
                        toast("最多只能选择" + maxNum + "张");
                    } else {
                        selectAdapter.getData().get(position).setSelect(true);
                        selectAdapter.notifyItemChanged(position);
                    }
                }
            }
        });
        search();
    }

    @OnClick({R2.id.tv_cancel, R2.id.tv_confirm})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            onBackPressed();
        } else if (id == R.id.tv_confirm) {
            // Collects every selected image across loaded pages in list order; with none selected,
            // an empty list is still returned with RESULT_OK.
            ArrayList<String> selectList = new ArrayList<>();
            for (ImageSelectBean bean : selectAdapter.getData()) {
                if (bean.isSelect()) {
                    selectList.add(bean.getImage());
                }
            }
            Intent intent = new Intent();
            intent.putExtra("select", selectList);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * 内置图片
     */
    private void search() {
        // Requests 10 items per page for the current page value and category.
        ProRequest.get(ActivityUtils.getTopActivity())
                .setUrl(ReleaseRequestApi.getUrl("/api/common/system_image"))
                .addParam("page", page)
                .addParam("pagesize", 10)
                .addParam("category_id", category_id)
                .build()
                .postAsync(new ICallback<BaseBean<ListBean<ImageSelectBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<ListBean<ImageSelectBean>> data) {
                        if (data != null && data.isSucc(true) && data.getData() != null && data.getData().getList() != null) {
                            // Page 1 hands the list to addNewData, clears the no-more-data state
                            // that an earlier end of list set, and installs the empty view.
                            if (page == 1) {
                                srlRefresh.finishRefresh();
                                srlRefresh.setNoMoreData(false);
                                selectAdapter.addNewData(data.getData().getList());
                                selectAdapter.setEmptyView(R.layout.layout_information_view_no_data);
                            } else {
                                selectAdapter.addData(data.getData().getList());
                                // An empty later page marks the end, so load-more stays off until
                                // a refresh resets it.
                                if (data.getData().getList().isEmpty()) {
                                    srlRefresh.finishLoadMoreWithNoMoreData();
                                } else {
                                    srlRefresh.finishLoadMore();
                                }
                            }
                        } else {
                            // An unsuccessful or incomplete response rolls the cursor back, so the
                            // next load-more asks for the same page. For example, a failure on
                            // page 3 leaves page at 2, and load-more requests 3 again.
                            if (page > 1) {
                                page--;
                            }
                            srlRefresh.finishLoadMore();
                            srlRefresh.finishRefresh();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (page > 1) {
                            page--;
                        }
                        // Passing false ends both indicators as failed.
                        srlRefresh.finishLoadMore(false);
                        srlRefresh.finishRefresh(false);
                    }
                });
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances the cursor before the request; search() reverts it if that page fails.
        this.page++;
        search();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Back to the first page, so the next load-more requests page 2.
        this.page = 1;
        search();
    }
}
