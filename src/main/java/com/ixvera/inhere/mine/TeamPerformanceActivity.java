/*
 * Shows team earnings with a paged record list inside a nested scroll view. It also has a header
 * link to the withdraw screen and a title-bar button that opens an income explanation. The refresh
 * layout's pull and load-more callbacks set page and ask TeamPerformancePresenter for it, with
 * this activity as the callback, while the first page is requested directly in initView. getSucc
 * replaces or appends adapter data and closes the matching refresh or load-more state. getError
 * closes it as failed and rolls page back.
 */
package com.ixvera.inhere.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.inhere.base.BaseActivity;
import com.ixvera.inhere.base.interfaces.CommonBack;
import com.ixvera.inhere.mine.adapter.TeamPerformanceAdapter;
import com.ixvera.inhere.mine.bean.TeamPerformanceBean;
import com.ixvera.inhere.mine.dialog.WithdrawalRulesDialog;
import com.ixvera.inhere.mine.presenter.TeamPerformancePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 团队业绩
 */

public class TeamPerformanceActivity extends BaseActivity implements CommonBack<List<TeamPerformanceBean>> {

    @BindView(R.id.tv_can_money)
    TextView tvCanMoney;
    @BindView(R.id.tv_estimate_money)
    TextView tvEstimateMoney;
    @BindView(R.id.tv_frozen_money)
    TextView tvFrozenMoney;
    @BindView(R.id.tv_yesterday_money)
    TextView tvYesterdayMoney;
    @BindView(R.id.tv_cumulative_money)
    TextView tvCumulativeMoney;
    @BindView(R.id.tv_cumulative_out_money)
    TextView tvCumulativeOutMoney;
    @BindView(R.id.tv_profit)
    TextView tvProfit;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.nst_scoll)
    NestedScrollView nestedScrollView;
    @BindView(R.id.right_title)
    TextView rightTitle;

    /**
     * 1-based page number. In getSucc and getError, a value of 1 marks a refresh result and
     * anything higher marks a load-more result.
     */
    private int page;
    private TeamPerformancePresenter teamPresenter;
    private TeamPerformanceAdapter teamAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_team_performance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("团队业绩");
        // The right title slot is reused as the income-explanation button, which onClick handles.
        rightTitle.setText("收益说明");
        rightTitle.setTextColor(Color.parseColor("#333333"));
        rightTitle.setVisibility(View.VISIBLE);
        initView();
    }

    @Override
    protected void getIntentData(Intent intent) {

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
                teamPresenter.getTeamList(page, 1, TeamPerformanceActivity.this);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                teamPresenter.getTeamList(page, 1, TeamPerformanceActivity.this);
            }
        });
        // The first page is requested without going through the refresh header, so page must be
        // set to 1 here before the call.
        page = 1;
        teamPresenter.getTeamList(page, 1, this);

    }


    @Override
    public void getSucc(List<TeamPerformanceBean> data) {
        if (data == null) {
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
        //刷新数据
        if (page == 1) {
            teamAdapter.addNewData(data);
            srlRefresh.setNoMoreData(false);
            // The list sits inside a scroll view, so a fresh first page scrolls back to the top.
            nestedScrollView.smoothScrollTo(0, 0);
        } else {
            teamAdapter.addData(data);
            // A load-more page of fewer than 10 items ends paging.
            if (data.size() < 10) {
                srlRefresh.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void getError(int code, String error) {
        // The null checks cover the case where the views were cleared, as unbind does, before this
        // callback arrives.
        if (srlRefresh != null) {
            if (page == 1) {
                srlRefresh.finishRefresh(false);
            } else {
                // Stepping page back lets the next load-more request the failed page again. For
                // example, a failed page 2 leaves page at 1.
                page--;
                srlRefresh.finishLoadMore(false);
            }
            srlRefresh.setNoMoreData(false);
        }
        if (nestedScrollView != null) {
            nestedScrollView.smoothScrollTo(0, 0);
        }
    }

    @OnClick({R.id.tv_profit, R.id.right_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_profit:
                // The profit label routes to the withdraw screen by its path.
                routeActivity("/mine/withdraw");
                break;
            case R.id.right_title:
                // Shows a dialog that explains estimated versus withdrawable earnings, including
                // the 7-day rule after an order is signed for.
                new WithdrawalRulesDialog(mActivity, "收益说明", "预估收益：\n1、未签收及签收不超过7天的订单收益\n2、预估收益不可转入钱包\n\n可提现收益：\n1、订单签收后7天未退款的订单收益\n2、可提现收益可一键转入我的钱包进行提现。").show();
                break;
        }
    }
}
