/*
 * Shows cargo data as a paged list from TeamPerformancePresenter, always passing 1 as the second
 * argument and receiving results through getSucc and getError. The page field drives the flow:
 * refresh resets it to 1, load-more increments it, and a failed load-more rolls it back. Page 1
 * replaces the adapter content, re-enables loading more and scrolls the NestedScrollView to the
 * top. Later pages are appended, and a page shorter than ten items marks the end. The details row
 * opens another screen through ARouter with fixed flags.
 */
package com.ixvera.inhere.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.inhere.base.BaseActivity;
import com.ixvera.inhere.base.interfaces.CommonBack;
import com.ixvera.inhere.mine.adapter.TeamPerformanceAdapter;
import com.ixvera.inhere.mine.bean.TeamPerformanceBean;
import com.ixvera.inhere.mine.presenter.TeamPerformancePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的界面-带货数据
 */
public class CargoDataActivity extends BaseActivity implements CommonBack<List<TeamPerformanceBean>> {


    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.ll_details_view)
    LinearLayout llDetailsView;
    @BindView(R.id.tv_order_cumulative)
    TextView tvOrderCumulative;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.nst_scoll)
    NestedScrollView nestedScrollView;
    /**
     * Starts at 0 until initView sets it to 1 before the first request.
     */
    private int page;
    private TeamPerformancePresenter teamPresenter;
    private TeamPerformanceAdapter teamAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_cargo_data;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("带货数据");
        initView();
    }

    private void initView() {
        teamPresenter = new TeamPerformancePresenter(mActivity);
        teamAdapter = new TeamPerformanceAdapter(mActivity);
        rvContent.setLayoutManager(new LinearLayoutManager(mActivity));
        rvContent.setAdapter(teamAdapter);
        teamAdapter.setEmptyView(R.layout.layout_information_view_no_data);
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                teamPresenter.getTeamList(page, 1, CargoDataActivity.this);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                teamPresenter.getTeamList(page, 1, CargoDataActivity.this);
            }
        });
        // Set before the first request so that getSucc treats the reply as a refresh of page 1.
        page = 1;
        teamPresenter.getTeamList(page, 1, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity.
        ButterKnife.bind(this);
    }

    @Override
    public void getSucc(List<TeamPerformanceBean> bean) {
        // Null data ends the refresh or load-more with no more data; a non-null list just finishes
        // it.
        if (bean == null) {
            if (page == 1) {
                srlRefresh.finishRefreshWithNoMoreData();
            } else {
                srlRefresh.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (page == 1) {
                srlRefresh.finishRefresh();
            } else {
                srlRefresh.finishLoadMore();
            }
        }

        if (page == 1) {
            teamAdapter.addNewData(bean);
            // Clearing the no-more-data state lets load-more work again after an earlier page
            // ended the list.
            srlRefresh.setNoMoreData(false);
            nestedScrollView.smoothScrollTo(0, 0);
        } else {
            teamAdapter.addData(bean);
            // A short page ends paging. For example, 7 items on page 3 sets no more data, while
            // exactly 10 items leaves load-more open.
            if (bean != null && bean.size() < 10) {
                srlRefresh.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void getError(int code, String error) {
        // A failed load-more rolls page back, for example from 4 to 3, so the next attempt asks
        // for page 4 again. In every error case, no-more-data is cleared and the view scrolls to
        // the top.
        if (page == 1) {
            srlRefresh.finishRefresh(false);
        } else {
            page--;
            srlRefresh.finishLoadMore(false);
        }
        srlRefresh.setNoMoreData(false);
        nestedScrollView.smoothScrollTo(0, 0);
    }

    @OnClick(R.id.ll_details_view)
    public void onClick() {
        // Opens the goods cargo route with isUser false, isSearch true and mPosition 0 in the
        // bundle.
        Bundle bundle=new Bundle();
        bundle.putBoolean("isUser",false);
        bundle.putBoolean("isSearch",true);
        bundle.putInt("mPosition",0);
        ARouter.getInstance().build("/mascot/goods_cargo_date").with(bundle).navigation();
    }
}
