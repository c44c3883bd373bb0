/*
 * Shows a paged list of team members for the user id passed in the launch extras. The refresh
 * layout drives loading: a pull or the initial autoRefresh resets page to 1, and a load-more
 * increments it. Both ask TeamPresenter for that page, with this activity as the callback. getSucc
 * replaces or appends adapter data depending on page and closes the matching refresh or load-more
 * state. getError closes it as failed and rolls page back.
 */
package com.ixvera.inhere.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.inhere.base.BaseActivity;
import com.ixvera.inhere.base.interfaces.CommonBack;
import com.ixvera.inhere.mine.adapter.TeamAdapter;
import com.ixvera.inhere.mine.bean.TeamBean;
import com.ixvera.inhere.mine.presenter.TeamPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class TeamDirectDetailsActivity extends BaseActivity implements CommonBack<List<TeamBean>> {

    @BindView(R.id.tv_direct_num)
    TextView tvDirectNum;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    private String userid;
    /**
     * Current page number, 1-based once the first refresh has run. getSucc and getError read it to
     * tell a refresh result from a load-more result.
     */
    private int page;
    private TeamPresenter teamPresenter;
    private TeamAdapter teamAdapter;


    @Override
    protected void getBundleData(Bundle extras) {
        // Read from the "userid" extra and passed unchanged with every list request.
        userid = extras.getString("userid");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_team_direct_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("团队成员");
        initView();
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    private void initView() {
        teamPresenter = new TeamPresenter(mActivity);
        teamAdapter = new TeamAdapter(mActivity);
        rvContent.setLayoutManager(new LinearLayoutManager(mActivity));
        rvContent.setAdapter(teamAdapter);
        teamAdapter.setEmptyView(R.layout.layout_information_view_no_data);
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                teamPresenter.getTeamList(page, 0, userid, TeamDirectDetailsActivity.this);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                teamPresenter.getTeamList(page, 0, userid, TeamDirectDetailsActivity.this);
            }
        });
        // Starts the first load by triggering onRefresh, so page is already 1 before any request
        // is sent.
        srlRefresh.autoRefresh();
    }

    @Override
    public void getSucc(List<TeamBean> data) {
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
            // A refresh clears any earlier no-more-data flag, so load-more can run again.
            srlRefresh.setNoMoreData(false);
        } else {
            teamAdapter.addData(data);
            // A load-more page with fewer than 10 items is treated as the last one, which turns
            // off further load-more.
            if (data.size() < 10) {
                srlRefresh.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void getError(int code, String error) {
        if (page == 1) {
            srlRefresh.finishRefresh(false);
        } else {
            // Rolling page back makes the next load-more ask for the same page again. For example,
            // a failed page 3 leaves page at 2, and the retry requests 3.
            page--;
            srlRefresh.finishLoadMore(false);
        }
        srlRefresh.setNoMoreData(false);
    }
}
