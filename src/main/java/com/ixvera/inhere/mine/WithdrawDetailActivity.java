/*
 * Shows a paged list of withdrawal money records, each page fetched through WithdrawPresenter with
 * the current page number, a page size of 10 and an optional date range, and shown by
 * WithdrawalDetailAdapter. Pull-to-refresh sets the page back to 1 and load-more moves it forward.
 * The date icon opens a calendar dialog that stores a new range and reloads from page 1. The
 * presenter replies through getSucc or getError, which use the shared page field to decide which
 * animation to close and whether to replace or append the list.
 */
package com.ixvera.inhere.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.inhere.base.BaseActivity;
import com.ixvera.inhere.base.interfaces.CommonBack;
import com.ixvera.inhere.mine.adapter.WithdrawalDetailAdapter;
import com.ixvera.inhere.mine.bean.MoneyListBean;
import com.ixvera.inhere.mine.dialog.CalendarScreenDialog;
import com.ixvera.inhere.mine.presenter.WithdrawPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class WithdrawDetailActivity extends BaseActivity implements CommonBack<List<MoneyListBean.DataBean>> {
    /**
     * One-based page counter read by every request and by both callbacks: page 1 replaces the list
     * on success, any higher page appends to it.
     */
    private int page = 1;
    private int listRows = 10;
    private WithdrawalDetailAdapter mWithdrawalDetailAdapter;
    private WithdrawPresenter withdrawPresenter;
    /**
     * Date range from the calendar dialog, both null until the user picks one, passed unchanged
     * with every request so paging stays inside the chosen range.
     */
    private String mStart, mEnd;

    @BindView(R2.id.img_back)
    ImageView imgBack;
    @BindView(R2.id.iv_right)
    ImageView ivRight;
    @BindView(R2.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R2.id.rv_content)
    RecyclerView rlvList;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_waithdraw_detail;
    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("提现明细");
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.ic_date_icon);
        // Created before initView, because initView sends the first request through it.
        withdrawPresenter = new WithdrawPresenter(mActivity);
        initView();
    }

    private void initView() {
        //预设空视图
        rlvList.setLayoutManager(new LinearLayoutManager(mActivity));
        mWithdrawalDetailAdapter = new WithdrawalDetailAdapter(mActivity);
        rlvList.setAdapter(mWithdrawalDetailAdapter);
        mWithdrawalDetailAdapter.setEmptyView(R.layout.layout_information_view_no_data);
        // 允许加载更多
        srlRefresh.setEnableLoadMore(true);
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with page 1 loaded, load-more sets page to 2 and asks for rows 11 to
                // 20; getError steps it back to 1 if that request fails.
                page += 1;
                getMoneyList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getMoneyList();
            }
        });
        // First load runs with page 1 and no date range.
        getMoneyList();
    }

    private void getMoneyList() {
        withdrawPresenter.getMoneyList(mStart, mEnd, page, listRows, this);
    }

    @Override
    public void getSucc(List<MoneyListBean.DataBean> data) {
        // A null list closes the running refresh or load-more with the no-more-data state, so the
        // layout stops offering further load-more.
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
        // Page 1 replaces the adapter contents, which also covers a refresh and a new date filter;
        // later pages append below the rows already shown.
        if (page == 1) {
            mWithdrawalDetailAdapter.addNewData(data);
        } else {
            mWithdrawalDetailAdapter.addData(data);
        }
    }

    @Override
    public void getError(int code, String msg) {
        if (page == 1) {
            srlRefresh.finishRefresh(false);
        } else {
            // Undoing the increment from onLoadMore makes the next load-more ask for the same
            // failed page again.
            page -= 1;
            srlRefresh.finishLoadMore(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the icon click through
        // WithdrawDetailActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick(R2.id.iv_right)
    public void onClick() {
        // A fresh dialog on each tap; a chosen range replaces the stored one and reloads from page
        // 1.
        CalendarScreenDialog screenDialog = new CalendarScreenDialog(mActivity);
        screenDialog.setOnCalendarListener(new CalendarScreenDialog.setOnCalendarListener() {
            @Override
            public void OnCalendarListener(String dateStart, String dateEnd) {
                mStart = dateStart;
                mEnd = dateEnd;
                page = 1;
                getMoneyList();
            }
        });
        screenDialog.show();
    }
}
