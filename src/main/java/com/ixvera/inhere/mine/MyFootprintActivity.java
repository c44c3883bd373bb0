/*
 * Lists the user's browsing footprints in a grid whose spacing is set for two columns, fetched 10
 * per page, with an edit mode for deleting them. The right title toggles edit mode, which shows
 * the bottom bar and disables refresh and load-more. Child clicks toggle one item's selection and
 * keep the select-all icon in step. The select-all view flips every item. delete() joins the
 * selected ids with commas, asks for confirmation, posts them, and reloads from page 1 on success.
 */
package com.ixvera.inhere.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.ui.QuickActivity;
import com.ixvera.inhere.MineRequestApi;
import com.ixvera.inhere.base.BaseActivity;
import com.ixvera.inhere.base.adapter.InhereAdapter;
import com.ixvera.inhere.base.bean.BaseBean;
import com.ixvera.inhere.base.bean.InhereBean;
import com.ixvera.inhere.base.bean.ListBean;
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

public class MyFootprintActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(3107)
    TextView tvRightTitle;
    @BindView(2878)
    ImageView ivCheckAll;
    @BindView(3114)
    RelativeLayout rlBottom;
    private InhereAdapter inhereAdapter;
    @BindView(3134)
    RecyclerView rvResult;
    @BindView(3193)
    SmartRefreshLayout srlRefresh;
    /**
     * 1-based page number for getData. onLoadMore raises it and onFail lowers it again after a
     * failed load-more.
     */
    private int page = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_footprint;
    }

    @Override
    protected void initViewsAndEvents() {
        BarUtils.setNavBarLightMode(this, true);
        initTitle("我的足迹");
        initRightTextTitle("编辑");
        tvRightTitle.setTextColor(Color.parseColor("#5AA4FF"));
        inhereAdapter = new InhereAdapter();
        rvResult.setAdapter(inhereAdapter);
        rvResult.addItemDecoration(new GridSpacingItemDecoration(2, ConvertUtils.dp2px(8F), true));
        // With no item animator, notifyItemChanged rebinds a toggled cell in place without the
        // default change animation.
        rvResult.setItemAnimator(null);
        inhereAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Flips the tapped item, then scans the list. The select-all icon shows checked
                // only if every item is selected, and the scan stops at the first unselected one.
                inhereAdapter.getData().get(position).setSelect(!inhereAdapter.getData().get(position).isSelect());
                inhereAdapter.notifyItemChanged(position);
                boolean isAll = true;
                for (InhereBean item : inhereAdapter.getData()) {
                    if (!item.isSelect()) {
                        isAll = false;
                        break;
                    }
                }
                if (isAll) {
                    ivCheckAll.setImageResource(com.ixvera.inhere.base.R.mipmap.icon_address_checkbox_checked);
                } else {
                    ivCheckAll.setImageResource(com.ixvera.inhere.base.R.mipmap.icon_address_checkbox_normal);
                }
            }
        });
        inhereAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("dataId", inhereAdapter.getData().get(position).getList_id());
                routeActivity("/home/InhereDetActivity", bundle);
            }
        });
        srlRefresh.setOnRefreshLoadMoreListener(this);
        getData();

    }

    @OnClick({3107, 2878, 3345})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.right_title) {
            // Leaving edit mode restores the button text, hides the bottom bar and turns refresh
            // and load-more back on.
            if (inhereAdapter.isEdit()) {
                tvRightTitle.setText("编辑");
                inhereAdapter.setEdit(false);
                rlBottom.setVisibility(View.GONE);
                srlRefresh.setEnableRefresh(true);
                srlRefresh.setEnableLoadMore(true);
            } else {
                // Edit mode is only entered when there is something to select. Pull-to-refresh and
                // load-more are turned off so the list is not reloaded while items are being
                // selected.
                if (inhereAdapter.getData().isEmpty()) {
                    return;
                }
                srlRefresh.setEnableRefresh(false);
                srlRefresh.setEnableLoadMore(false);
                tvRightTitle.setText("完成");
                inhereAdapter.setEdit(true);
                if (inhereAdapter.getData() != null && !inhereAdapter.getData().isEmpty()) {
                    rlBottom.setVisibility(View.VISIBLE);
                }
            }
        } else if (id == R.id.iv_check_all) {
            // all selected: clear the selection, otherwise select everything
            boolean allSelected = true;
            // On an empty list allSelected stays true, so the icon is reset to unchecked and
            // nothing changes.
            for (InhereBean item : inhereAdapter.getData()) {
                if (!item.isSelect()) {
                    allSelected = false;
                    break;
                }
            }
            if (allSelected) {
                ivCheckAll.setImageResource(com.ixvera.inhere.base.R.mipmap.icon_address_checkbox_normal);
            } else {
                ivCheckAll.setImageResource(com.ixvera.inhere.base.R.mipmap.icon_address_checkbox_checked);
            }
            for (InhereBean item : inhereAdapter.getData()) {
                item.setSelect(!allSelected);
            }
            // Every item may have changed, so the whole list is rebound.
            inhereAdapter.notifyDataSetChanged();
        } else if (id == R.id.tv_delete) {
            delete();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page = page + 1;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getData();
    }

    /**
     * 我的足迹列表
     */
    private void getData() {
        // Asks for the current page with a page size of 10.
        ProRequest.get(mActivity).setUrl(MineRequestApi.getUrl("/api/user/my_footprint"))
                .addParam("page", page)//页数
                .addParam("pagesize", 10)//条数
                .build().postAsync(new ICallback<BaseBean<ListBean<InhereBean>>>() {
            @Override
            public void onSuccess(BaseBean<ListBean<InhereBean>> data) {
                // A missing body or list finishes both indicators as successful and leaves the
                // shown list untouched.
                if (data == null || data.getData() == null || data.getData().getList() == null) {
                    srlRefresh.finishLoadMore();
                    srlRefresh.finishRefresh();
                } else {
                    // A first page resets the select-all icon and replaces the list, and the empty
                    // view then covers a page with no records. An empty first page does not set
                    // no-more-data.
                    if (page == 1) {
                        ivCheckAll.setImageResource(com.ixvera.inhere.base.R.mipmap.icon_address_checkbox_normal);
                        inhereAdapter.addNewData(data.getData().getList());
                        inhereAdapter.setEmptyView(R.layout.layout_information_view_no_data);
                        srlRefresh.finishRefresh();
                    } else {
                        // An empty later page marks the end for load-more. Otherwise its records
                        // are appended.
                        if (data.getData().getList().isEmpty()) {
                            srlRefresh.finishLoadMoreWithNoMoreData();
                        } else {
                            inhereAdapter.addData(data.getData().getList());
                            srlRefresh.finishLoadMore();
                        }
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // The indicator of the request kind is failed; a failed load-more steps page back,
                // so the next load-more asks for it again.
                if (page == 1) {
                    srlRefresh.finishRefresh(false);
                } else {
                    page--;
                    srlRefresh.finishLoadMore(false);
                }
            }
        });
    }

    /**
     * 删除历史足迹
     */
    private void delete() {
        // Prefixes each selected id with a comma, then drops the first character. For ids 5 and 9,
        // ",5,9" becomes "5,9". The substring runs only when the string is non-empty, so an empty
        // selection stays "".
        StringBuilder record_ids = new StringBuilder();
        for (InhereBean bean : inhereAdapter.getData()) {
            if (bean.isSelect()) {
                record_ids.append(",").append(bean.getId());
            }
        }
        String record_ids_str = record_ids.toString();
        if (!record_ids_str.isEmpty()) {
            record_ids_str = record_ids_str.substring(1);
        }
        // With nothing selected, the user is prompted and no dialog or request follows.
        if (TextUtils.isEmpty(record_ids_str)) {
            toast("请选择要删除的足迹");
            return;
        }
        // An effectively final copy, so the anonymous dialog listener can capture it.
        String finalRecord_ids = record_ids_str;
        showTwoBtnDialog("确定要删除吗?", "取消", "确定", new QuickActivity.IDialogListener() {
            @Override
            public void leftClick() {

            }

            @Override
            public void rightClick() {
                ProRequest.get(mActivity).setUrl(MineRequestApi.getUrl("/api/user/del_footprint"))
                        .addParam("record_ids", finalRecord_ids).build().postAsync(new ICallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        // Only a code of 1 counts as success. Any other code toasts the server
                        // message when a body exists.
                        if (data == null || data.getCode() != 1) {
                            if (data != null) {
                                toast(data.getMsg());
                            }
                        } else {
                            // Resetting to page 1 makes getData replace the list rather than
                            // append to it.
                            page = 1;
                            getData();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
            }
        });
    }
}
