/*
 * Shows the user's feedback history as a paged list inside a pull-to-refresh layout. initView
 * wires the adapter and the refresh listener, then requests page 1; FeedbackPresenter answers
 * through getSucc or getError on this activity. The shared page counter picks which page is
 * requested. When the answer arrives, it also decides whether the refresh or the load-more
 * indicator is closed, and whether the list goes to addNewData or addData.
 */
package com.ixvera.inhere.settings;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.inhere.base.BaseActivity;
import com.ixvera.inhere.base.interfaces.CommonBack;
import com.ixvera.inhere.settings.adapter.FeedbackRecordAdapter;
import com.ixvera.inhere.settings.bean.FeedbackRecordBean;
import com.ixvera.inhere.settings.presenter.FeedbackPresenter;
import com.blankj.utilcode.util.BarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class FeedbackRecordActicity extends BaseActivity implements CommonBack<List<FeedbackRecordBean>> {

    @BindView(R.id.rv_content)
    RecyclerView rcvCommentView;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    private FeedbackPresenter presenter;
    private List<FeedbackRecordBean> mListBeanList = new ArrayList<>();
    private FeedbackRecordAdapter mListAdapter;
    /**
     * Current page, starting at 1. It is advanced before a load-more request and rolled back by
     * getError if that request fails.
     */
    private int page = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_feedback_record;
    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        BarUtils.setNavBarLightMode(this, true);
        initTitle("反馈记录");
        presenter = new FeedbackPresenter(mActivity);
        initView();
    }

    @Override
    protected void getIntentData(Intent arguments) {

    }

    private void initView() {
        mListAdapter = new FeedbackRecordAdapter(mActivity);
        rcvCommentView.setLayoutManager(new LinearLayoutManager(mActivity));
        rcvCommentView.setAdapter(mListAdapter);
        mListAdapter.setEmptyView(R.layout.layout_information_view_no_data);

        // Load-more is switched off here, so the onLoadMore path only runs if it is enabled
        // somewhere else.
        srlRefresh.setEnableLoadMore(false);
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Increment first so the request asks for the next page, e.g. 1 becomes 2.
                page++;
                presenter.getFeedbackRecordList(page, FeedbackRecordActicity.this);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset so getSucc treats the answer as a fresh first page.
                page = 1;
                presenter.getFeedbackRecordList(page, FeedbackRecordActicity.this);
            }
        });
        presenter.getFeedbackRecordList(page, this);
    }

    @Override
    public void getSucc(List<FeedbackRecordBean> listBeanList) {
        // A null list leaves the indicator running and the adapter untouched.
        if (listBeanList != null) {
            // An empty page marks the end of the data, so the layout stops offering more.
            if (listBeanList.isEmpty()) {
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
            // Page 1 hands the list to addNewData; every later page goes through addData.
            if (page == 1) {
                mListAdapter.addNewData(listBeanList);
            } else {
                mListAdapter.addData(listBeanList);
            }
        }
    }

    @Override
    public void getError(int code, String error) {
        if (page == 1) {
            srlRefresh.finishRefresh(false);
        } else {
            // Roll back the counter so the next load-more asks for the same page again, e.g. a
            // failed page 3 returns to 2 and the retry requests 3.
            page--;
            srlRefresh.finishLoadMore(false);
        }
        // Clear any no-more-data state so loading can be tried again after the failure.
        srlRefresh.setNoMoreData(false);
    }
}
